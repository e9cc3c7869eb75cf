package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.savvi.rangedatepicker.CalendarPickerView;

import in.scv.lite.CalendarActivity;
import in.scv.lite.R;

/**
 * Binds the date-range picker of CalendarActivity.
 */
public class CalendarActivityUnbinder<T extends CalendarActivity> implements Unbinder {
  public T target;

  public CalendarActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout lacks calendar_view or that view is not a CalendarPickerView.
    target.calendarView = finder.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarPickerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws. The view field is nulled so it can be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendarView = null;

    this.target = null;
  }
}
