/*
 * Passes ButterKnife binding of a CalendarActivity to CalendarActivityUnbinder and returns that
 * object as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CalendarActivityUnbinder;

public final class CalendarActivity_ViewBinder implements ViewBinder<CalendarActivity> {
  @Override
  public Unbinder bind(Finder finder, CalendarActivity target, Object source) {
    CalendarActivity activity = (CalendarActivity) target;
    return new CalendarActivityUnbinder<>(activity, finder, source);
  }
}
