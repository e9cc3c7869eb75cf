/*
 * One-shot pre-draw hook that pads the indicator equally on both sides so the anchor view sits
 * centered within its width.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import in.scv.lite.util.IconPageIndicator;

public class CenterOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View anchor;
    public final IconPageIndicator layout;

    public CenterOnPreDrawListener(IconPageIndicator iconPageIndicator, View anchor) {
        layout = iconPageIndicator;
        this.anchor = anchor;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first so the padding is computed only once, on the first pre-draw after
        // registration.
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        int left = this.anchor.getLeft();
        int right = this.anchor.getRight();
        // Half the space left beside the anchor: a 400 px layout with a 100 px anchor gives 150 on
        // each side, and an odd remainder truncates.
        int halfAnchorWidth = (this.layout.getWidth() - (right - left)) / 2;
        this.layout.setPadding(halfAnchorWidth, this.layout.getPaddingTop(), halfAnchorWidth, this.layout.getPaddingBottom());
        return true;
    }
}
