package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A placeholder row: the item layout inside a ShimmerLayout.
 */
public class ShimmerViewHolder extends RecyclerView.ViewHolder {

    public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // The shimmer wrapper is the item view itself, so the whole row shimmers as one.
        super(new ShimmerLayout(parent.getContext()));
        ShimmerLayout layout = (ShimmerLayout) itemView;
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot true adds the row to the wrapper at once; the returned view is not needed.
        inflater.inflate(layoutId, layout, true);
    }
}
