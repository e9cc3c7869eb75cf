package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.Base.VegaLayoutManager;

/**
 * Snaps vertically only, using the item rects of VegaLayoutManager. Any other layout manager
 * throws ClassCastException.
 */
public class VegaSnapHelper extends LinearSnapHelper
{
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull final RecyclerView.LayoutManager layoutManager, @NonNull final View view) {
        final int[] array = {
            0, 0
        };
        final VegaLayoutManager vegaLayoutManager = (VegaLayoutManager)layoutManager;
        // The snap is computed once per pending flag. Otherwise {0, 0} is returned and nothing
        // moves.
        if (vegaLayoutManager.snapPending) {
            vegaLayoutManager.snapPending = false;
            // The visible area in content coordinates, shifted down by scrollOffset.
            final Rect visibleFrame = new Rect(0, vegaLayoutManager.scrollOffset, vegaLayoutManager.getWidth(), vegaLayoutManager.getHeight() + vegaLayoutManager.scrollOffset);
            for (int itemCount = vegaLayoutManager.getItemCount(), i = 0; i < itemCount; ++i) {
                final Rect rect = vegaLayoutManager.itemRects.get(i);
                // Rect.intersect shrinks visibleFrame to the overlap. For example, with
                // scrollOffset 100 and an item top of 80, its top stays 100.
                if (visibleFrame.intersect(rect)) {
                    // When scrolling forward, snap to the item after the first visible one.
                    int top;
                    if (vegaLayoutManager.scrollDelta > 0 && i < itemCount - 1) {
                        top = vegaLayoutManager.itemRects.get(i + 1).top;
                    }
                    else {
                        top = rect.top;
                    }
                    // Only dy is set. An item partly scrolled off gives a negative value, such as
                    // 80 - 100 = -20.
                    array[1] = top - visibleFrame.top;
                    break;
                }
            }
        }
        return array;
    }
    
    @Override
    public View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        final VegaLayoutManager vegaLayoutManager = (VegaLayoutManager)layoutManager;
        if (vegaLayoutManager.getChildCount() <= 0) {
            return null;
        }
        // Always the first child, whatever its position.
        return vegaLayoutManager.getChildAt(0);
    }
}
