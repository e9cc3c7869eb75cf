/*
 * Runnable that smoothly scrolls the activity's hsv view back to its start position (0, 0).
 */
package unnamed;

import in.scv.lite.MainActivity;

public class ScrollLeftTask implements Runnable{

    public final MainActivity activity;

    public ScrollLeftTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hsv.smoothScrollTo(0, 0);
    }
}
