package unnamed;

import android.graphics.Canvas;

/**
 * A sprite that is a dot: a filled circle in its draw bounds.
 */
public abstract class BaseAnimator extends AnimatedProperty {

    @Override
    protected void drawSelf(Canvas canvas) {
        // Half the shorter side keeps the circle inside bounds that are not square. Bounds of
        // 40x20 give radius 10.
        float radius = Math.min(drawBounds.width(), drawBounds.height()) / 2f;
        canvas.drawCircle(drawBounds.exactCenterX(), drawBounds.exactCenterY(), radius, paint);
    }
}
