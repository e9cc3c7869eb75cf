/*
 * Makes RecyclerView smooth scrolls faster by giving smoothScrollToPosition a LinearSmoothScroller
 * with a shorter time per pixel. Direction finding is left to the default scroller.
 */
package in.scv.lite.Utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {


    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * This four-argument form is the signature RecyclerView uses when a layout manager is named in
     * XML.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            //This controls the direction in which smoothScroll looks
            //for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Defers to the default, which asks this layout manager for the direction toward
                // the target.
                return super.computeScrollVectorForPosition(targetPosition);
            }


            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
            {
                // LinearSmoothScroller's default is 25f/densityDpi, so this is five times faster;
                // at 480 dpi it is about 0.0104 ms per pixel, so 1000 px takes about 10 ms.
                return 5f/displayMetrics.densityDpi;
            }
        };

        // The target must be set before startSmoothScroll, which uses it to start the scroll.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
