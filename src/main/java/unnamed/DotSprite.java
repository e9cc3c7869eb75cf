package unnamed;

import android.animation.ValueAnimator;

/**
 * A dot that pulses: it grows from nothing while fading out, once a second.
 */
public class DotSprite extends BaseAnimator {

    public DotSprite() {
        // Starts at zero scale so nothing shows before the animator runs.
        setScale(0f);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = new float[] {0f, 1f};
        AnimatorBuilder builder = new AnimatorBuilder(this);
        builder.addKeyframes(fractions, SCALE, new Float[] {0f, 1f});
        // Alpha falls 255 to 0 while scale rises 0 to 1, so the dot fades as it grows.
        builder.addKeyframes(fractions, ALPHA, new Integer[] {255, 0});
        builder.duration = 1000L;
        builder.setFractions(fractions);
        return builder.build();
    }
}
