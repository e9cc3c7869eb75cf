/*
 * Animation set of three identical dots, each one starting later than the one before it.
 */
package unnamed;

public class DefaultAnimatorSet extends BaseAnimationSet {

    @Override
    public AnimatedProperty[] createChildren() {
        return new AnimatedProperty[]{
                new DotSprite(),
                new DotSprite(),
                new DotSprite(),
        };
    }

    @Override
    public void setDelays(AnimatedProperty... children) {
        for (int i = 0; i < children.length; i++) {
            // Delays grow by 200 per child, so the three dots get 200, 400 and 600.
            children[i].animationDelay = (i + 1) * 200;
        }
    }
}
