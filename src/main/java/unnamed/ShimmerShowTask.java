/*
 * Runnable that casts the activity's paginator to ShimmerAdapterWrapper and calls show; any other
 * paginator type throws ClassCastException.
 */
package unnamed;

import in.scv.lite.AddPackActivity;

public class ShimmerShowTask implements Runnable {

    public final AddPackActivity activity;

    public ShimmerShowTask(AddPackActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        ((ShimmerAdapterWrapper)activity.paginator).show();

    }
}
