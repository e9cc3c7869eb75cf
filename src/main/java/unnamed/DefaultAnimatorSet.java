package unnamed;

public class DefaultAnimatorSet extends BaseAnimationSet {

    @Override
    public Sprite[] createChildren() {
        return new Sprite[]{
                new DotSprite(),
                new DotSprite(),
                new DotSprite(),
        };
    }

    @Override
    public void setDelays(Sprite... children) {
        for (int i = 0; i < children.length; i++) {
            // Staggers the children: the three dots get delays of 200, 400 and 600.
            children[i].animationDelay = (i + 1) * 200;
        }
    }
}
