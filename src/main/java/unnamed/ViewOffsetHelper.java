package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view offsetTop pixels below the top its parent laid it out at, across layouts.
 */
public class ViewOffsetHelper {

    public final View view;
    public int layoutTop;
    public int offsetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /** Records the top just laid out and puts the offset back on it. */
    public void onViewLayout() {
        layoutTop = view.getTop();
        updateOffsets();
    }

    public void updateOffsets() {
        // Moves by the gap to the wanted offset: layoutTop 100, offsetTop 30 and top 110 shift by
        // 20 to 130.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }
}
