/*
 * Base drawable for one animated shape. The property objects write the scale, alpha and rotation
 * fields, and each animator frame calls invalidateSelf. draw applies those fields to the canvas
 * around the centre of drawBounds, then the subclass's drawSelf paints with the prepared paint.
 * The animator is made lazily on the first start and reused after that, and the bounds given to
 * the drawable become drawBounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * One animated shape of a loading indicator (a sprite). Its animator, from createAnimator(),
 * drives scale, alpha and rotation through the properties below; draw() applies them around the
 * centre of drawBounds and lets the subclass draw the shape itself.
 */
public abstract class AnimatedProperty extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * SCALE goes through setScale and invalidates at once. The per-axis scales and the rotations
     * only set fields and rely on onAnimationUpdate for the redraw.
     */
    public static final Property<AnimatedProperty, Float> SCALE = new FloatProperty<AnimatedProperty>("scale") {
        @Override
        public void setFloatValue(AnimatedProperty sprite, float value) {
            sprite.setScale(value);
        }

        @Override
        public Float get(AnimatedProperty sprite) {
            return sprite.scale;
        }
    };
    public static final Property<AnimatedProperty, Float> SCALE_X = new FloatProperty<AnimatedProperty>("scaleX") {
        @Override
        public void setFloatValue(AnimatedProperty sprite, float value) {
            sprite.scaleX = value;
        }

        @Override
        public Float get(AnimatedProperty sprite) {
            return sprite.scaleX;
        }
    };
    public static final Property<AnimatedProperty, Float> SCALE_Y = new FloatProperty<AnimatedProperty>("scaleY") {
        @Override
        public void setFloatValue(AnimatedProperty sprite, float value) {
            sprite.scaleY = value;
        }

        @Override
        public Float get(AnimatedProperty sprite) {
            return sprite.scaleY;
        }
    };
    /**
     * Alpha and the rotations are int properties, so AnimatorBuilder must be given Integer values
     * for them, which makes it choose int keyframes.
     */
    public static final Property ALPHA = new IntProperty<AnimatedProperty>("alpha") {
        @Override
        public void setValue(AnimatedProperty sprite, int value) {
            sprite.setAlpha(value);
        }

        @Override
        public Object get(Object sprite) {
            return ((AnimatedProperty) sprite).alpha;
        }
    };
    public static final Property ROTATION = new IntProperty<AnimatedProperty>("rotation") {
        @Override
        public void setValue(AnimatedProperty sprite, int value) {
            sprite.rotation = value;
        }

        @Override
        public Object get(Object sprite) {
            return ((AnimatedProperty) sprite).rotation;
        }
    };
    public static final Property ROTATION_X = new IntProperty<AnimatedProperty>("rotationX") {
        @Override
        public void setValue(AnimatedProperty sprite, int value) {
            sprite.rotationX = value;
        }

        @Override
        public Object get(Object sprite) {
            return ((AnimatedProperty) sprite).rotationX;
        }
    };

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect drawBounds = new Rect();
    public int color = Color.WHITE;
    public float scale = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public int alpha = 255;
    public int rotation;
    public int rotationX;
    /**
     * Milliseconds the animation waits before it starts; a negative delay starts it that far in.
     */
    public int animationDelay;
    /**
     * Camera and matrix are reused by every draw that tilts about the x axis, so no objects are
     * allocated per frame.
     */
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;

    /**
     * The animator of this sprite, or null when it does not move by itself.
     */
    public abstract ValueAnimator createAnimator();

    protected abstract void drawSelf(Canvas canvas);

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        float cx = drawBounds.exactCenterX();
        float cy = drawBounds.exactCenterY();
        // The two factors multiply: scale 0.5 with scaleX 2 leaves the width unchanged while the
        // height is halved, pivoting on the centre.
        canvas.scale(scale * scaleX, scale * scaleY, cx, cy);
        canvas.rotate(rotation, cx, cy);
        // The 3D tilt is skipped at 0. Camera builds its matrix about the origin, so the pre- and
        // post-translation move the pivot to the centre; without them the shape would swing about
        // the canvas corner.
        if (rotationX != 0) {
            camera.save();
            camera.rotateX(rotationX);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-cx, -cy);
            matrix.postTranslate(cx, cy);
            canvas.concat(matrix);
        }
        paint.setColor(color);
        // Alpha is set after the colour because setColor replaces the paint's alpha with the
        // colour's own, which would discard the animated value.
        paint.setAlpha(alpha);
        drawSelf(canvas);
        // Restoring to the saved count undoes every transform above, so the caller's canvas is
        // left as it was.
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The animator is built once. A null from createAnimator leaves the sprite still, and it
        // is asked for again on each later start. The delay is read only here, so changing
        // animationDelay after the first start has no effect.
        if (animator == null) {
            animator = createAnimator();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
            animator.setStartDelay(animationDelay);
        }
        // An animator that has already started is left alone, so repeated start calls do not
        // restart it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            // end jumps to the final values instead of freezing mid-frame, and the animator is
            // kept for the next start.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }
}
