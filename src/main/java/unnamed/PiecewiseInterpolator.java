/*
 * Remaps animation progress through a base interpolator, applied separately inside the key-point
 * segment containing the input, or over the whole input when no segment contains it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class PiecewiseInterpolator implements Interpolator {
    public TimeInterpolator baseInterpolator;
    public float[] keyPoints;

    public PiecewiseInterpolator(TimeInterpolator baseInterpolator, float... keyPoints) {
        this.baseInterpolator = baseInterpolator;
        this.keyPoints = keyPoints;
    }

    @Override
    public float getInterpolation(float input) {
        if (keyPoints.length > 1) {
            for (int i = 0; i < keyPoints.length - 1; i++) {
                float start = keyPoints[i];
                float end = keyPoints[i + 1];
                float range = end - start;

                if (input >= start && input <= end) {
                    // Example: key points 0, 0.5, 1 and input 0.75 give wip 0.5; the result is
                    // base(0.5) times 0.5, plus 0.5.
                    float wip = (input - start) / range;
                    return (baseInterpolator.getInterpolation(wip) * range) + start;
                }
            }
        }

        return baseInterpolator.getInterpolation(input);
    }
}
