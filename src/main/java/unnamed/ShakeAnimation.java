/*
 * Animation set of two scale animators, each growing from nothing to full size and back over two
 * seconds; the second child's delay is chosen by platform version.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

public class ShakeAnimation extends BaseAnimationSet {


  @Override
  public void setDelays(AnimatedProperty... animatedProperties) {
      if(Build.VERSION.SDK_INT >=24){
          animatedProperties[1].animationDelay=1000;
      } else {
          animatedProperties[1].animationDelay=-1000;
      }
  }

  @Override
  public AnimatedProperty[] createChildren() {
    return new AnimatedProperty[]{
        new ShakeAnimator(),
        new ShakeAnimator()
    };
  }

  public class ShakeAnimator extends BaseAnimator {

    public ShakeAnimator() {
      this.alpha = 153;
      invalidateSelf();
      // Each animator starts at scale 0, matching the first keyframe.
      setScale(0f);
    }

      @Override
    public ValueAnimator createAnimator() {
      // At fraction 0.5, one second in, the scale peaks at 1, and it returns to 0 at two seconds.
      float[] fractions = new float[] {0f, 0.5f, 1f};
      AnimatorBuilder animatorBuilder = new AnimatorBuilder(this);
      animatorBuilder.addKeyframes(fractions, AnimatedProperty.SCALE, 0f, 1f, 0f) ;
      animatorBuilder.duration = 2000L;
      animatorBuilder.setFractions(fractions);
      return animatorBuilder.build();
    }

  }

}
