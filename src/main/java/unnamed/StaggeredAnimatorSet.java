package unnamed;

/**
 * An animator set of three animators that start with a stagger between them.
 */
public class StaggeredAnimatorSet extends BaseAnimationSet {

  @Override
  public void setDelays(AnimatedProperty... animators) {
    // Each delay is 200 ms times the position plus one. For three animators that gives 200, 400
    // and 600 ms, so the first also waits.
    for (int i = 0; i < animators.length; i++) {
      AnimatedProperty animator = animators[i];
      // Stagger each animator starting 200ms on from the previous
      animator.animationDelay = (i + 1) * 200;
    }
  }

  @Override
  public AnimatedProperty[] createChildren() {
    return new AnimatedProperty[]{
        new DotSprite(), new DotSprite(), new DotSprite()};
  }
}
