/*
 * A two-phase rectangle animation set in which each phase rotates, fades and scales a
 * quarter-sized rectangle over an 1800 ms cycle. The two phases are offset from each other.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

public class RectAnimationSet extends BaseAnimationSet {
    private final static int ROT_OBTUSE_INTERMEDIATE = -179;

    @Override
    public AnimatedProperty[] createChildren() {
        // The phases use indexes 0 and 3, and on API 24 and later those indexes become the start
        // index that offsets them.
        return new AnimatedProperty[]{new Phase(0), new Phase(3)};
    }

    @Override
    public void setDelays(AnimatedProperty... phases) {
        // Before API 24 the second phase is shifted by a fixed offset instead of a start index
        if (Build.VERSION.SDK_INT < 24)
            phases[1].animationDelay = -900;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        bounds = clipSquare(bounds);
        super.onBoundsChange(bounds);
        for (int i = 0; i < getChildCount(); i++) {
            AnimatedProperty child = getChildAt(i);
            // Each child gets the top-left quarter-width, quarter-height box. For bounds
            // 0,0,200,200 that box is 0,0,50,50.
            child.setDrawBounds(bounds.left, bounds.top, bounds.left + bounds.width() / 4, bounds.top + bounds.height() / 4);
        }
    }

    public class Phase extends PhaseBase {
        public int index;

        public Phase(int index) {
            this.index = index;
        }

        @Override
        public ValueAnimator createAnimator() {
            // Six fractions shared by all four properties. The step from 0.5 to 0.51 lets rotation
            // pass from -179 to -180 within one hundredth of the cycle.
            float[] sc = {0, 1/4f, 2/4f, 2/4f + .01f, 3/4f, 1f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.addKeyframes(sc, ROTATION, new Integer[]{0, -90, ROT_OBTUSE_INTERMEDIATE, -180, -270, -360});
            builder.addKeyframes(sc, ALPHA, new Float[]{0f, .75f, .75f, .75f, 0f, 0f});
            builder.addKeyframes(sc, SCALE_X, new Float[]{0f, 0f, .75f, .75f, .75f, .0f});
            builder.addKeyframes(sc, SCALE_Y, new Float[]{1f, 1f/2, 1f, 1f, 1f/2, 1f});
            builder.duration = 1800L;
            builder.setFractions(sc);

            if (Build.VERSION.SDK_INT >= 24) {
                // A negative index is clamped to 0.
                builder.startIndex = index >= 0 ? index : 0;
            }

            return builder.build();
        }

    }

}
