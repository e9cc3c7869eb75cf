package in.scv.lite.Base;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A vertical list whose top item shrinks and fades as it scrolls away. itemRects holds every
 * item's place in the whole content and scrollOffset how far it is scrolled, which is what
 * VegaSnapHelper snaps by.
 */
public class VegaLayoutManager extends RecyclerView.LayoutManager {

    public final SparseArray<Rect> itemRects = new SparseArray<>();
    public int scrollOffset;
    /** The last scroll step; above 0 when scrolling towards the end. */
    public int scrollDelta;
    /** Set when the user starts dragging; the snap helper snaps once per drag. */
    public boolean snapPending;
    public int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        itemRects.clear();
        int top = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            itemRects.put(i, new Rect(0, top, getDecoratedMeasuredWidth(view), top + height));
            top += height;
            removeAndRecycleView(view, recycler);
        }
        contentHeight = top;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset()));
        scrollDelta = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return scrollDelta;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            snapPending = true;
        }
    }

    public int maxOffset() {
        return Math.max(0, contentHeight - getHeight() + getPaddingTop() + getPaddingBottom());
    }

    /** Lays out the items that meet the visible frame; the others go back to the recycler. */
    public void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(0, scrollOffset, getWidth(), scrollOffset + getHeight());
        for (int i = 0; i < itemRects.size(); i++) {
            Rect rect = itemRects.get(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int top = getPaddingTop() + rect.top - scrollOffset;
            layoutDecorated(view, getPaddingLeft(), top, getPaddingLeft() + rect.width(), top + rect.height());
            // The part scrolled above the top: the item shrinks to 80% and fades out with it.
            float shown = top < getPaddingTop()
                    ? Math.max(0f, 1f - (getPaddingTop() - top) / (float) Math.max(1, rect.height())) : 1f;
            view.setScaleX(0.8f + 0.2f * shown);
            view.setScaleY(0.8f + 0.2f * shown);
            view.setAlpha(shown);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
