/*
 * Gives a view a circular outline that follows CircleDrawable's center, radius, alpha and vertical
 * offset.
 */
package unnamed;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CircleOutlineProvider extends ViewOutlineProvider
{

    public final CircleDrawable drawable;

    public CircleOutlineProvider(CircleDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int[] center = drawable.center;
        // Without a center, the outline is left as it was passed in.
        if (center == null) {
            return;
        }
        // Bounding box of the circle: center (50,40) with radius 10 gives (40,30)-(60,50).
        outline.setOval(
                (int) (center[0] - drawable.radius),
                (int) (center[1] - drawable.radius),
                (int) (center[0] + drawable.radius),
                (int) (center[1] + drawable.radius)
        );
        // Converts 0–255 alpha to Outline's 0–1 range, so 128 becomes about 0.5.
        outline.setAlpha(drawable.circleAlpha / 255f);
        if (Build.VERSION.SDK_INT >= 22) {
            outline.offset(0, drawable.offsetY);
        }
    }
}
