package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A filled circle around center (null: nothing drawn) with the given radius and alpha; offsetY
 * is how far its shadow outline sits below it.
 */
public class CircleDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Two values: x, then y, in pixels.
     */
    public int[] center;
    public float radius;
    public int circleAlpha = 255;
    public int offsetY;

    @Override
    public void draw(Canvas canvas) {
        if (center == null) {
            return;
        }
        // Alpha is applied to the paint at each draw, so setAlpha shows on the next draw.
        paint.setAlpha(circleAlpha);
        canvas.drawCircle(center[0], center[1], radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        circleAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the area outside the circle, and the circle itself below alpha 255,
        // shows what lies beneath.
        return PixelFormat.TRANSLUCENT;
    }
}
