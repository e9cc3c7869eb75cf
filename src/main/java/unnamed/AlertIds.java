package unnamed;

import android.view.View;

/**
 * Ids of the views inside an AlertView.
 */
public final class AlertIds {
    /**
     * Generated when the class loads, so the id is unique at runtime but is not a fixed resource
     * id.
     */
    public static final int llAlertBackground = View.generateViewId();
}
