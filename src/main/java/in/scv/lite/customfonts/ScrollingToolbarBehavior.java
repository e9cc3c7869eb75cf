/*
 * Moves a Toolbar vertically in step with an AppBarLayout inside a CoordinatorLayout. The
 * coordinator calls layoutDependsOn to find the sibling to watch, then calls
 * onDependentViewChanged whenever that app bar moves, and that method sets the toolbar's
 * translation.
 */
package in.scv.lite.customfonts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingToolbarBehavior extends CoordinatorLayout.Behavior
{
    public ScrollingToolbarBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        // The cast means this behaviour works only on a Toolbar child; any other view type throws
        // ClassCastException.
        Toolbar toolbar = (Toolbar) child;

        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        Toolbar toolbar = (Toolbar) child;

        if (dependency instanceof AppBarLayout)
        {
            int startHeight = toolbar.getHeight();
            int endHeight = toolbar.getHeight();

            float distanceYToCollapse = startHeight;
            float currentDistanceY = dependency.getY();

            // Both heights are the toolbar height, so the result reduces to translation =
            // -appBarY. With height 56 and app bar y of -28, the factor is -0.5, the distance is
            // -28 and the translation is +28.
            float expandedPercentageFactor = currentDistanceY / distanceYToCollapse;

            float distanceToScroll = endHeight * expandedPercentageFactor;
            child.setTranslationY(-distanceToScroll);
        }

        // Returning true tells the coordinator that the child's position changed.
        return true;
    }
}
