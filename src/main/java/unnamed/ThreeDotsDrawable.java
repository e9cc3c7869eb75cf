/*
 * Loading indicator of three dots that grow and shrink in turn. setDelays staggers the second and
 * third dots by 160 and 320, and onBoundsChange lays them out in a row across the square content
 * area.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class ThreeDotsDrawable extends BaseAnimationSet {

  @Override public void setDelays(AnimatedProperty... animators) {
    animators[1].animationDelay = 160;
    animators[2].animationDelay = 320;
  }

  @Override
  public AnimatedProperty[] createChildren() {
    return new AnimatedProperty[] {
        new DotAnimation(), new DotAnimation(), new DotAnimation()
    };
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    Rect contentBounds = clipSquare(bounds);

    // For a 240-pixel square, the radius is 30, so each dot is 60 wide, with left edges at offsets
    // 0, 80 and 160, centred vertically.
    int ballRadius = contentBounds.width() / 8;
    int ballTop = contentBounds.centerY() - ballRadius;
    int ballBottom = contentBounds.centerY() + ballRadius;

    for (int i = 0; i < getChildCount(); i++) {
      int itemLeft = contentBounds.left + contentBounds.width() * i / 3;
      int itemRight = itemLeft + 2 * ballRadius;

      AnimatedProperty anim = getChildAt(i);
      anim.setBounds(itemLeft, ballTop, itemRight, ballBottom);
    }
  }

  public class DotAnimation extends BaseAnimator {

    public DotAnimation() {
      super();

      setScale(0.0f);
    }

    @Override public ValueAnimator createAnimator() {
      float[] keyFrames = new float[] {0.0f, 0.4f, 0.8f, 1.0f};

      AnimatorBuilder builder = new AnimatorBuilder(this);
      builder.duration = 1400;
      // Scale rises from 0 to 1 over the first 40% of the cycle, falls back to 0 by 80%, and stays
      // at 0 to the end.
      builder.addKeyframes(keyFrames, AnimatedProperty.SCALE, new Float[] {0.0f, 1.0f, 0.0f, 0.0f});
      builder.setFractions(keyFrames);

      return builder.build();
    }

  }

}
