package unnamed;

import in.scv.lite.MainActivity;

/**
 * Runnable that smoothly scrolls the activity's hsv to its right end.
 */
public class ScrollRightTask implements Runnable {

    public final MainActivity activity;

    public ScrollRightTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * getChildAt(0) must exist; before layout its width is 0, which leaves the view at the left.
     */
    @Override
    public void run() {
        // The scroll view clamps the target to its content, so the full content width is its end.
        activity.hsv.smoothScrollTo(activity.hsv.getChildAt(0).getWidth(), 0);
    }
}
