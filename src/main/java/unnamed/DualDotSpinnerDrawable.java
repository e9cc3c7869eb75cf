package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public class DualDotSpinnerDrawable extends ShapeGroupDrawable
{


    @Override
    public void onChildrenCreated(AnimatedShape... dots) {
        // Shifts the second dot by half of its 2000 ms cycle. The sign of the delay depends on API
        // level 24.
        if (Build.VERSION.SDK_INT >= 24) {
            dots[1].animationDelay = 1000;
        } else {
            dots[1].animationDelay = -1000;
        }
    }

    @Override
    public ValueAnimator createAnimation() {
        // The whole drawable turns from 0 to 360 degrees every 2000 ms at constant speed.
        KeyframeBuilder builder = new KeyframeBuilder(this);
        builder.keyframes(new float[]{0, 1}, AnimatedShape.ROTATE, new Integer[]{0, 360});
        builder.duration = 2000;
        builder.interpolator = new LinearInterpolator();
        return builder.build();
    }

    @Override
    public AnimatedShape[] createChildren() {
        return new AnimatedShape[]{new Dot(), new Dot()};
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect innerBounds = clipSquare(bounds);
        // Each dot's box is 60% of the square's side; for example, 100 px gives 60 px.
        int width = (int) (innerBounds.width() * .6f);
        // The first dot sits in the top-right corner and the second in the bottom-right.
        getChild(0).setDrawBounds(innerBounds.right - width, innerBounds.top, innerBounds.right, innerBounds.top + width);
        getChild(1).setDrawBounds(innerBounds.right - width, innerBounds.bottom - width, innerBounds.right, innerBounds.bottom);
    }

    public class Dot extends AnimatorBase {
        public Dot() {
            // Starts hidden; its animation scales 0 → 1 → 0 with easing over 2000 ms.
            setScale(0f);
        }

        @Override
        public ValueAnimator createAnimation() {
            KeyframeBuilder builder = new KeyframeBuilder(this);
            float[] fractions = new float[]{0, .5f, 1};
            builder.keyframes(fractions, AnimatedShape.SCALE, new Float[]{0f, 1f, 0f});
            builder.duration = 2000;
            builder.easeInOut(fractions);
            return builder.build();
        }
    }
}
