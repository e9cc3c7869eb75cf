/*
 * Builds a banner view whose single child, background, stacks the icon above the white text.
 * AlertHelper later adds the buttons to that same background and reads infiniteDuration.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner with an icon, a message and optional buttons, shown over the top of a screen.
 */
public class AlertView extends LinearLayout {

    public final List<Button> buttons = new ArrayList<>();
    public final LinearLayout background;
    public final ImageView icon;
    public final TextView text;
    public boolean infiniteDuration;

    public AlertView(Context context) {
        super(context);
        background = new LinearLayout(context);
        background.setId(AlertIds.llAlertBackground);
        background.setOrientation(VERTICAL);
        // These padding values are raw pixels, so their size on screen varies with screen density.
        background.setPadding(30, 60, 30, 15);
        icon = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        background.addView(icon);
        background.addView(text);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setText(String message) {
        text.setText(message);
    }

    public void setText(int resId) {
        text.setText(resId);
    }

    /**
     * Looks the id up again on every call and caches nothing, so passing
     * AlertIds.llAlertBackground returns background.
     */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    /**
     * Only read when AlertHelper.show runs; true skips the three-second removal, so the banner
     * stays until it is tapped.
     */
    public void setEnableInfiniteDuration(boolean infinite) {
        infiniteDuration = infinite;
    }
}
