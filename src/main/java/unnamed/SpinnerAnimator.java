/*
 * Builds a 1200 ms animator in two halves. Rotation goes from 0 to -180 in the first half and
 * holds there. rotationX holds at 0 until the midpoint, then turns to -180.
 */
package unnamed;

import android.animation.ValueAnimator;

public class SpinnerAnimator extends BaseAnimator {

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = new float[] {0, 0.5f, 1};
        AnimatorBuilder builder = new AnimatorBuilder(this);
        builder.addKeyframes(fractions, AnimatedProperty.ROTATION, new Integer[] {0, -180, -180});
        builder.addKeyframes(fractions, AnimatedProperty.ROTATION_X, new Integer[] {0, 0, -180});
        builder.duration = 1200L;
        builder.setFractions(fractions);
        return builder.build();
    }
}
