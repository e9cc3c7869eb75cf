/*
 * Opens and closes by driving layoutParams.height with a ValueAnimator and requesting layout on
 * each frame. At the end it puts back the original height rule and sets visibility from the
 * expanded field. That field is set to the target at the start of a change, so a repeat call is
 * compared with where the view is going, not with where it is shown.
 */
package in.scv.lite.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A section that opens and closes by growing or shrinking its height. It starts open unless the
 * layout hides it with android:visibility="gone"; closed means GONE.
 */
public class ExpandableLayout extends FrameLayout {

    public static final long DURATION = 300;

    public boolean expanded;
    public ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The starting state comes from the visibility given at inflation.
        expanded = getVisibility() == VISIBLE;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle(boolean animate) {
        setExpanded(!expanded, animate);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // A call for the current target does nothing, even while an animation toward it is still
        // running.
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        // A running animation ends at once; its end listener settles the state just chosen.
        if (animator != null) {
            animator.cancel();
        }
        final ViewGroup.LayoutParams params = getLayoutParams();
        final View parent = (View) getParent();
        // Without a laid-out parent there is no height to animate to.
        if (!animate || params == null || parent == null || parent.getWidth() == 0) {
            setVisibility(expand ? VISIBLE : GONE);
            return;
        }
        // Kept so the layout's own height rule, such as WRAP_CONTENT, returns once the animation
        // ends.
        final int restoreHeight = params.height;
        // A hidden view starts from 0, so an expand grows from nothing.
        int from = getVisibility() == VISIBLE ? getHeight() : 0;
        int to = 0;
        if (expand) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            if (params instanceof MarginLayoutParams) {
                width -= ((MarginLayoutParams) params).leftMargin + ((MarginLayoutParams) params).rightMargin;
            }
            // Measures the natural height within the room the parent gives: a parent 400 px wide
            // with 16 px padding on each side and 8 px margins gives AT_MOST 352.
            measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            to = getMeasuredHeight();
            // Pins the current height before the view becomes visible, so it does not show at full
            // size for one frame.
            params.height = from;
        }
        // Visible even when closing, so the shrink can be seen; GONE is set only when the
        // animation ends.
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                params.height = restoreHeight;
                // Reads the field, not expand, so an animation cancelled by a later call settles
                // in that later state.
                setVisibility(expanded ? VISIBLE : GONE);
                requestLayout();
            }
        });
        animator.start();
    }
}
