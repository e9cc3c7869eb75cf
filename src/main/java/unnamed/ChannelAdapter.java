package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.scv.lite.R;

import java.util.List;

/**
 * Grid cells of a pack's channels: the logo, loaded with Glide when there is one, over the name.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    public final Context context;
    public final List<ChannelItem> channels;

    public ChannelAdapter(Context context, List<ChannelItem> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are given in dp and scaled to pixels. At density 2, the 8 dp padding is 16 px and
        // the logo box is 128x96 px.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        // RecyclerView.LayoutParams, because this cell is the item view that the RecyclerView lays
        // out.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView logo = new ImageView(parent.getContext());
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A fixed 64x48 dp box. FIT_CENTER scales each logo inside it and keeps its aspect ratio.
        cell.addView(logo, new LinearLayout.LayoutParams((int) (64 * density), (int) (48 * density)));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChannelHolder(cell, logo, name);
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        ChannelItem channel = channels.get(position);
        holder.name.setText(channel.name);
        // Without a logo, or until and unless it loads, the app's logo stands in.
        if (TextUtils.isEmpty(channel.url)) {
            // Clearing cancels any load started earlier for this recycled view. Otherwise that
            // load could finish later and replace the app logo.
            Glide.with(context).clear(holder.logo);
            holder.logo.setImageResource(R.drawable.ic_logo);
        } else {
            // Placeholder and error both use the app logo, so a failed load looks the same as a
            // channel with no logo.
            Glide.with(context).load(channel.url).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into(holder.logo);
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public ChannelHolder(LinearLayout itemView, ImageView logo, TextView name) {
            super(itemView);
            this.logo = logo;
            this.name = name;
        }
    }
}
