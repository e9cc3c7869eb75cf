package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text emphasis shared by the payment screens.
 */
public final class TextStyles {

    /**
     * Shows the text in bold, keeping the view's typeface family.
     */
    public static void apply(TextView view) {
        // Passing the current typeface keeps its family; only the style changes.
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
    }
}
