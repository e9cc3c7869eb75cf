package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ViewBinder;
import unnamed.ViewFinder;
import unnamed.CalendarActivityUnbinder;

/**
 * Binds CalendarActivity views through CalendarActivityUnbinder; the target must be that activity.
 */
public final class CalendarActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    CalendarActivity activity = (CalendarActivity) target;
    return new CalendarActivityUnbinder<>(activity, finder, source);
  }
}
