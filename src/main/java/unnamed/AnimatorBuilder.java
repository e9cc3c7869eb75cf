/*
 * Collects parallel arrays of fractions and values for each property. build then turns them into
 * one ObjectAnimator on the target, with a keyframe holder per property, repeating forever with
 * the chosen duration and interpolator. Each build call makes a new animator from the current
 * lists.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a sprite's endless animator from keyframes: for each property the values it has at the
 * given fractions of the duration. startIndex makes the animation begin at that keyframe.
 */
public class AnimatorBuilder {
    public final AnimatedProperty target;
    /**
     * The defaults are two seconds per cycle and a linear interpolator, which setFractions
     * replaces.
     */
    public long duration = 2000L;
    public TimeInterpolator interpolator = new LinearInterpolator();
    public int startIndex;
    private final List<Property> properties = new ArrayList<>();
    private final List<float[]> fractionLists = new ArrayList<>();
    private final List<Object[]> valueLists = new ArrayList<>();

    public AnimatorBuilder(AnimatedProperty target) {
        this.target = target;
    }

    public AnimatorBuilder addKeyframes(float[] fractions, Property property, Integer... values) {
        return add(fractions, property, values);
    }

    public AnimatorBuilder addKeyframes(float[] fractions, Property property, Float... values) {
        return add(fractions, property, values);
    }

    /**
     * Eases in and out between each pair of these keyframes.
     */
    public AnimatorBuilder setFractions(float... fractions) {
        interpolator = new PiecewiseInterpolator(new AccelerateDecelerateInterpolator(), fractions);
        return this;
    }

    public ValueAnimator build() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[properties.size()];
        for (int p = 0; p < holders.length; p++) {
            float[] fractions = fractionLists.get(p);
            Object[] values = valueLists.get(p);
            int count = fractions.length;
            // startIndex wraps by the count, so 5 over three keyframes starts at keyframe 2. An
            // empty fraction array makes this modulo throw ArithmeticException.
            int start = startIndex % count;
            Keyframe[] keyframes = new Keyframe[count];
            for (int i = 0; i < count; i++) {
                // Shifted so the animation begins at keyframe start and wraps around at the end.
                int index = (i + start) % count;
                // Fractions are measured from the start keyframe, and negative ones are moved
                // forward by the last fraction. With fractions {0, 0.25, 0.5, 1} and start 1 this
                // gives 0, 0.25, 0.75, and for keyframe 0, -0.25 + 1 = 0.75.
                float fraction = fractions[index] - fractions[start];
                if (fraction < 0) {
                    fraction += fractions[count - 1];
                }
                // The value's boxed type picks an int or a float keyframe, so it has to match the
                // type of the property.
                keyframes[i] = values[index] instanceof Integer
                        ? Keyframe.ofInt(fraction, (Integer) values[index])
                        : Keyframe.ofFloat(fraction, (Float) values[index]);
            }
            holders[p] = PropertyValuesHolder.ofKeyframe(properties.get(p), keyframes);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        return animator;
    }

    private AnimatorBuilder add(float[] fractions, Property property, Object[] values) {
        // Mismatched lengths are rejected here rather than in build, where keyframe i reads value
        // i.
        if (fractions.length != values.length) {
            throw new IllegalArgumentException("Each fraction needs one value");
        }
        properties.add(property);
        fractionLists.add(fractions);
        valueLists.add(values);
        return this;
    }
}
