/*
 * A LinearLayout that keeps a checked flag and, while it is set, adds the platform checked state
 * to its drawable state, so state-list drawables can show it; setChecked and toggle refresh that
 * state only when the flag changes.
 */
package in.scv.lite.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

  public boolean checked = false;
  public static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

  public CheckableLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved so the single checked state can be merged in.
    final int[] states = super.onCreateDrawableState(extraSpace + 1);
    if (checked) {
      mergeDrawableStates(states, CHECKED_STATE_SET);
    }
    return states;
  }

  @Override
  public void setChecked(boolean checked) {
    if (checked != this.checked) {
      this.checked = checked;
      refreshDrawableState();
    }
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
