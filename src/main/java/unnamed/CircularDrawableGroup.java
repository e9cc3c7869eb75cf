/*
 * Lays out child animations around a circle. Every child gets the same bounds, centred at the top
 * of the clipped square, and drawing rotates the canvas about the bounds' centre by an equal share
 * of 360 degrees per child.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class CircularDrawableGroup extends BaseAnimationSet
{

    @Override
    public void drawChildren(Canvas canvas)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            AnimatedProperty bouncingball = getChildAt(i);
            int j = canvas.save();
            // Integer division: 12 children give 30-degree steps, so child 3 is drawn at 90
            // degrees.
            canvas.rotate((i * 360) / getChildCount(), getBounds().centerX(), getBounds().centerY());
            bouncingball.draw(canvas);
            canvas.restoreToCount(j);
        }

    }

    @Override
    public void onBoundsChange(Rect rect)
    {
        super.onBoundsChange(rect);
        rect = clipSquare(rect);
        // Half-width is π·width/3.6/count: width 360 with 10 children gives about 31, so each
        // child is a 62-pixel square.
        int i = (int)((3.1415926535897931D * (double)rect.width()) / 3.5999999046325684D / (double)getChildCount());
        int k = rect.centerX();
        int i1 = rect.centerX();
        for (int j = 0; j < getChildCount(); j++)
        {
            getChildAt(j).setDrawBounds(k - i, rect.top, i1 + i, rect.top + i * 2);
        }

    }
}
