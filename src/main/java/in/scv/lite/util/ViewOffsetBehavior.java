package in.scv.lite.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.ViewOffsetHelper;

/**
 * A Behavior that lays its view out as the CoordinatorLayout does, then keeps it moved down by a
 * top offset. An offset set before the first layout waits in tempTopBottomOffset.
 */
public class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

    public ViewOffsetHelper viewOffsetHelper;
    public int tempTopBottomOffset;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The CoordinatorLayout places the child first, and the offset is then applied on top of
        // that position.
        parent.onLayoutChild(child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // This must follow parent.onLayoutChild so the helper works from the position just laid
        // out.
        viewOffsetHelper.onViewLayout();
        // An offset set before the helper existed is applied once and then cleared, so later
        // layouts do not apply it again.
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper.offsetTop = tempTopBottomOffset;
            viewOffsetHelper.updateOffsets();
            tempTopBottomOffset = 0;
        }
        return true;
    }
}
