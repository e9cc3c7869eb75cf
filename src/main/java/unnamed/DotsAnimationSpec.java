/*
 * Builds twelve dot animators as the group's children, each started 100 ms after the previous one,
 * so the dots fade in and out in turn on a 1200 ms cycle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

public class DotsAnimationSpec extends CircularDrawableGroup {

    @Override
    public AnimatedProperty[] createChildren() {
        DotAnimator segment = null;
        DotAnimator[] segs = new DotAnimator[12];

        for (int i = 0; i < segs.length; i++) {
            segment = segs[i] = new DotAnimator();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // Delays run 0, 100, ..., 1100 ms for dots 0 to 11.
                segment.animationDelay = i * 100;
            } else {
                // Below API 24 the same stagger is shifted back by one full 1200 ms cycle, giving
                // delays from -1200 to -100.
                segment.animationDelay = i * 100 - 1200;
            }
        }
        return segs;
    }

    public class DotAnimator extends BaseAnimator {

        public DotAnimator() {
            this.alpha = 0;
            invalidateSelf();
        }

        @Override
        public ValueAnimator createAnimator(){
            // The dot stays at alpha 0 until 39% of the cycle, jumps to 255 at 40%, then fades to
            // 0 by the end. With a 1200 ms cycle it is hidden until 468 ms and fades over the last
            // 720 ms.
            final float[] keyframes = new float[] {(float) (0.0f), (float) (0.39f), (float) (0.40f), (float) (1.0f) };
            final AnimatorBuilder b = new AnimatorBuilder(this);
            b.addKeyframes(keyframes, AnimatedProperty.ALPHA, new Integer[] { 0, 0, 255, 0 });
            b.duration = 1200L;
            b.setFractions(keyframes);
            return b.build();
        }
    }
}
