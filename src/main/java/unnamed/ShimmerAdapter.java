/*
 * RecyclerView adapter that shows itemCount placeholder rows inflated from itemLayoutId,
 * optionally with a shimmer animation. The public fields are read each time a holder is created or
 * bound, so they should be set before rows are laid out.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public int itemLayoutId;
  public int itemCount;
  public boolean shimmerEnabled;
  public int shimmerAngle;
  public int shimmerDuration;
  public int shimmerColor;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder holder;
    // onBindViewHolder depends on this branch, since it casts itemView to ShimmerLayout whenever
    // shimmerEnabled is true.
    if (shimmerEnabled) {
      holder = new ShimmerViewHolder(inflater, parent, itemLayoutId);
    } else {
      View v = inflater.inflate(itemLayoutId, parent, false);
      holder = new RecyclerView.ViewHolder(v) {
      };
    }
    return holder;
  }

  /**
   * position is ignored, so every row is bound the same way.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (shimmerEnabled) {
      ShimmerLayout shimmerLayout = (ShimmerLayout) holder.itemView;
      shimmerLayout.setShimmerAnimationDuration(shimmerDuration);
      shimmerLayout.setShimmerAngle(shimmerAngle);
      shimmerLayout.setShimmerColor(shimmerColor);
      shimmerLayout.startShimmerAnimation();
    }
  }

  @Override public int getItemCount() {
    return itemCount;
  }

}
