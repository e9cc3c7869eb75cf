/*
 * Loading spinner made of two dots stacked at the right edge of the clipped area. The whole set
 * turns once every 2000 ms while each dot grows and shrinks, and setDelays shifts the second dot's
 * start.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public class DualDotSpinnerDrawable extends BaseAnimationSet
{


    @Override
    public void setDelays(AnimatedProperty... dots) {
        // The second dot gets a delay of 1000 ms on API 24 and up, and -1000 on older versions;
        // the first keeps its default.
        if (Build.VERSION.SDK_INT >= 24) {
            dots[1].animationDelay = 1000;
        } else {
            dots[1].animationDelay = -1000;
        }
    }

    @Override
    public ValueAnimator createAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder(this);
        builder.addKeyframes(new float[]{0, 1}, AnimatedProperty.ROTATION, new Integer[]{0, 360});
        builder.duration = 2000;
        builder.interpolator = new LinearInterpolator();
        return builder.build();
    }

    @Override
    public AnimatedProperty[] createChildren() {
        return new AnimatedProperty[]{new Dot(), new Dot()};
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect innerBounds = clipSquare(bounds);
        // Each dot's box is 60% of the inner width. For inner bounds (0,0)-(100,100), dot 0 gets
        // (40,0)-(100,60) and dot 1 gets (40,40)-(100,100).
        int width = (int) (innerBounds.width() * .6f);
        getChildAt(0).setDrawBounds(innerBounds.right - width, innerBounds.top, innerBounds.right, innerBounds.top + width);
        getChildAt(1).setDrawBounds(innerBounds.right - width, innerBounds.bottom - width, innerBounds.right, innerBounds.bottom);
    }

    public class Dot extends BaseAnimator {
        public Dot() {
            // Starts at scale 0, so a dot is fully shrunk before its animation runs.
            setScale(0f);
        }

        @Override
        public ValueAnimator createAnimator() {
            AnimatorBuilder builder = new AnimatorBuilder(this);
            float[] fractions = new float[]{0, .5f, 1};
            // Scale goes from 0 to 1 at the midpoint and back to 0 over the 2000 ms cycle.
            builder.addKeyframes(fractions, AnimatedProperty.SCALE, new Float[]{0f, 1f, 0f});
            builder.duration = 2000;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
