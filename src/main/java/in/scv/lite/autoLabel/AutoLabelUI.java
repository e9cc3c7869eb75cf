/*
 * Shows removable labels as rows that wrap to the view's width. addLabel builds each label as a
 * TextView with a rounded grey background and a clear icon on its right, tagged with its key as an
 * Integer. findLabel finds a label by scanning children for that tag, and removeLabel uses it to
 * drop a label without notice. A tap removes the label first and then calls the listener with the
 * view and key. onMeasure and onLayout walk the children with the same wrap rule, so the sizes
 * measured are the places laid out.
 */
package in.scv.lite.autoLabel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.scv.lite.R;

/**
 * Labels laid out in rows that wrap. Each label carries a key (a list position, -1 for none); a
 * tap on a label removes it and reports the label view and its key.
 */
public class AutoLabelUI extends ViewGroup {

    public OnItemClickListener listener;
    /**
     * 6 dp in pixels, used for the gaps between labels and rows, the label padding and the icon
     * padding, and tripled for the corner radius; at density 2.0 it is 12 px, with a 36 px radius.
     */
    public final int spacing;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AutoLabelUI(Context context) {
        this(context, null);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean addLabel(String text) {
        return addLabel(text, -1);
    }

    /** Adds a label for the key unless one is already shown for it. */
    public boolean addLabel(String text, int position) {
        // Key -1 skips the duplicate check, so any number of unkeyed labels can be shown; a key
        // that already has a label returns false and adds nothing.
        if (position != -1 && findLabel(position) != null) {
            return false;
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        // findLabel and the tap handler cast this tag back to Integer, so every child is expected
        // to come from addLabel.
        label.setTag(position);
        label.setGravity(Gravity.CENTER_VERTICAL);
        // The left padding is doubled; on the right, the clear icon and its compound padding fill
        // the space.
        label.setPadding(spacing * 2, spacing, spacing, spacing);
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.abc_ic_clear_material, 0);
        label.setCompoundDrawablePadding(spacing);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.LTGRAY);
        background.setCornerRadius(spacing * 3);
        label.setBackground(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is detached before the listener runs, so findLabel already returns
                // null for its key inside the callback.
                removeView(v);
                if (listener != null) {
                    listener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        addView(label);
        return true;
    }

    /** Removes the label of the key, without reporting it; false when there is none. */
    public boolean removeLabel(int position) {
        View label = findLabel(position);
        if (label == null) {
            return false;
        }
        removeView(label);
        return true;
    }

    public void clear() {
        removeAllViews();
    }

    public int getLabelsCounter() {
        return getChildCount();
    }

    public View findLabel(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if ((Integer) getChildAt(i).getTag() == position) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no right edge, so every label stays on one row.
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x check keeps the first label of a row from wrapping, so a label wider than the
            // view gets a row to itself instead of an empty row above it.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Each label adds its trailing gap, and usedWidth takes it back off: labels 100 and 80
            // wide with 12 px spacing and no padding move x from 0 to 112 to 204, giving usedWidth
            // 192.
            x += child.getMeasuredWidth() + spacing;
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's top plus its tallest label plus the bottom padding; with no labels only
        // the two paddings remain.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given by the parent, which must wrap at the same points as
        // onMeasure did or rows would overlap or be cut off.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
