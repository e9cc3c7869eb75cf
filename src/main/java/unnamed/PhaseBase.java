package unnamed;

import android.graphics.Canvas;

/**
 * A sprite that is a square: its draw bounds, filled.
 */
public abstract class PhaseBase extends AnimatedProperty {

    /**
     * Fills the whole draw bounds with the current paint.
     */
    @Override
    protected void drawSelf(Canvas canvas) {
        canvas.drawRect(drawBounds, paint);
    }
}
