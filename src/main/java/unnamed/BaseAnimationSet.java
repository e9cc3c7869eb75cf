package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sprite made of child sprites (a sprite container): it draws, sizes, starts and stops them
 * together. Subclasses make the children and may set them up (e.g. stagger their delays).
 */
public abstract class BaseAnimationSet extends AnimatedProperty implements Drawable.Callback {
    private final AnimatedProperty[] children;

    public BaseAnimationSet() {
        // createChildren runs in this constructor before the subclass's fields are set, so it must
        // not rely on them.
        children = createChildren();
        for (AnimatedProperty child : children) {
            // Each child sends its redraws and schedules through this container, which passes them
            // on as its own.
            child.setCallback(this);
        }
        // Runs only after all children exist and have their callbacks.
        setDelays(children);
    }

    public abstract AnimatedProperty[] createChildren();

    /**
     * Called once the children are made; by default they keep their own delays.
     */
    public void setDelays(AnimatedProperty... children) {
        // Nothing to change.
    }

    public int getChildCount() {
        return children.length;
    }

    public AnimatedProperty getChildAt(int index) {
        return children[index];
    }

    /**
     * The largest square centred in rect.
     */
    public Rect clipSquare(Rect rect) {
        // For example, a 100×60 rect gives half 30 and a 60×60 square around the centre.
        int half = Math.min(rect.width(), rect.height()) / 2;
        int cx = rect.centerX();
        int cy = rect.centerY();
        return new Rect(cx - half, cy - half, cx + half, cy + half);
    }

    public void drawChildren(Canvas canvas) {
        for (AnimatedProperty child : children) {
            // Each child draws inside its own save, so its transforms cannot affect the next
            // child.
            int saved = canvas.save();
            child.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        drawChildren(canvas);
    }

    /**
     * The container itself stays still unless a subclass animates it.
     */
    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (AnimatedProperty child : children) {
            // Every child gets the same bounds as the container.
            child.setBounds(bounds);
        }
    }

    @Override
    public void start() {
        // The container's own animator, which is null by default, starts before the children.
        super.start();
        for (AnimatedProperty child : children) {
            child.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (AnimatedProperty child : children) {
            child.stop();
        }
    }

    @Override
    public boolean isRunning() {
        // Counts as running while any child runs, even when the container has no animator.
        for (AnimatedProperty child : children) {
            if (child.isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
