package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

/**
 * Builds an AlertView for an activity and shows it at the top of its window; it goes away on a tap
 * or after three seconds, unless its duration is infinite.
 */
public class AlertHelper {

    public final Activity activity;
    public AlertView alert;

    private AlertHelper(Activity activity) {
        this.activity = activity;
        this.alert = new AlertView(activity);
    }

    public static AlertHelper create(Activity activity) {
        return new AlertHelper(activity);
    }

    public void applyDefaults() {
        alert.background.setBackgroundColor(Color.DKGRAY);
    }

    public void setBackgroundColorRes(int colorRes) {
        alert.background.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Call this once: each call adds the buttons again, and adding a view that already has a
     * parent throws.
     */
    public void show() {
        for (Button button : alert.buttons) {
            alert.background.addView(button);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Full width and its own height, added last so it draws over the window's content.
        decor.addView(alert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap removes the banner; a later timed removal of a view that is already detached does
        // nothing.
        alert.setOnClickListener(v -> decor.removeView(alert));
        if (!alert.infiniteDuration) {
            // The banner is removed after 3000 ms, i.e. three seconds.
            alert.postDelayed(() -> decor.removeView(alert), 3000);
        }
    }
}
