/*
 * Input 1 or above returns 1 and input 0 or below returns 0, even if the table's ends hold other
 * values. Inputs in between are blended from the two neighbouring entries, so the table needs at
 * least two values.
 */
package unnamed;

import android.view.animation.Interpolator;
import com.google.android.material.math.MathUtils;

/**
 * Linearly interpolates between a lookup table of values.
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // The input span that one table segment covers; with 5 values it is 0.25.
        step = 1.0f / (values.length - 1);
    }


    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Capping at length - 2 keeps position + 1 inside the table. With 5 values, input 0.6
        // gives position 2 and delta (0.6 - 0.5) / 0.25 = 0.4.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantizedDelta = (input - (position * step)) / step;

        return MathUtils.lerp(values[position], values[position + 1], quantizedDelta);
    }
}
