/*
 * Pairs a RecyclerView with an adapter and a ShimmerAdapter settings object, all taken from a
 * Builder. The constructor copies the builder's item count, item layout, repeat flag, color, angle
 * and duration into a new ShimmerAdapter, and show installs the builder's adapter on the
 * RecyclerView.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.R;

public class ShimmerAdapterWrapper implements Pageable {

    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;
    public final ShimmerAdapter config;
    public final boolean autoStart;

    public ShimmerAdapterWrapper(Builder builder) {
        recyclerView = builder.recyclerView;
        adapter = builder.adapter;
        config = new ShimmerAdapter();
        config.itemCount = builder.itemCount;
        config.itemLayoutId = builder.itemLayout;
        // The builder's repeatEnabled is what sets shimmerEnabled.
        config.shimmerEnabled = builder.repeatEnabled;
        config.shimmerColor = builder.shimmerColor;
        config.shimmerAngle = builder.angle;
        config.shimmerDuration = builder.durationMillis;
        autoStart = builder.autoStart;
    }

    public void show() {
        recyclerView.setAdapter(adapter);
    }

    public static class Builder {

        public final RecyclerView recyclerView;
        /**
         * Defaults: 10 items, 1000 ms, angle 20, with repeat and autoStart on. adapter starts
         * null, so calling show without setting it leaves the RecyclerView with no adapter.
         */
        public RecyclerView.Adapter adapter;
        public boolean repeatEnabled = true;
        public int itemCount = 10;
        public int itemLayout = R.layout.layout_default_item_skeleton;
        public int shimmerColor;
        public int durationMillis = 1000;
        public int angle = 20;
        public boolean autoStart = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // Unlike the constant defaults, shimmerColor is resolved immediately from the
            // RecyclerView's context.
            shimmerColor = ContextCompat.getColor(recyclerView.getContext(), R.color.shimmer_color);
        }
    }
}
