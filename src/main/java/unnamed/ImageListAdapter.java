/*
 * Feeds a RecyclerView from the items list. onCreateViewHolder inflates one row layout and caches
 * its title and icon views in ItemViewHolder. onBindViewHolder fills those views for position i
 * and gives Glide a full image address.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import in.scv.lite.R;

import java.util.List;

/**
 * Shows one row per ImageItem with a title and a remote image, loaded through Glide with a
 * placeholder colour.
 */
public class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored as passed rather than copied, so the caller must notify the adapter after
     * changing it.
     */
    public List<ImageItem> items;
    public Context context;

    public ImageListAdapter(Context context, List<ImageItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.titleView.setText(items.get(i).title);

        // An imageUrl that already contains the media base address is loaded unchanged; any other
        // value is treated as a path and appended to that base, so "a.png" becomes the base
        // followed by a.png. imageUrl must not be null.
        if (items.get(i).imageUrl.contains("https://media.example/")) {
            RequestManager manager = Glide.with(context);
            String url = items.get(i).imageUrl;
            // The placeholder colour shows until the download finishes, and it stays if the
            // download fails.
            manager.load(url).placeholder(R.color.imgplaceholder).into(holder.iconView);
        } else {
            RequestManager manager = Glide.with(context);
            String url = "https://media.example/" + items.get(i).imageUrl;
            manager.load(url).placeholder(R.color.imgplaceholder).into(holder.iconView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout parameters on the row's root element are not applied.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_img, null);
        return new ItemViewHolder(itemView);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public AppCompatImageView iconView;

        public ItemViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.row_title);
            iconView = (AppCompatImageView) view.findViewById(R.id.row_icon);
        }
    }
}
