/*
 * Fills the job list activity's view fields from the layout and makes the get-report button call
 * the activity's getReport. unbind undoes all of this and may run only once per binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.JobListActivity;
import in.scv.lite.R;

/**
 * Binds the job list screen's views and wires the get-report button to getReport.
 */
public class JobListBinding<T extends JobListActivity> implements Unbinder {
  public T target;

  public View getReportView;

  /**
   * Each findRequired call takes the text naming the field or method, used when a required view is
   * absent.
   */
  public JobListBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.date_picker_val = finder.findRequiredViewAsType(source, R.id.date_picker_val, "field 'date_picker_val'", AppCompatTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", AppCompatTextView.class);
    View view = finder.findRequiredView(source, R.id.getReport, "method 'getReport'");
    getReportView = view;
    // The debouncing listener filters rapid repeat taps, so getReport is not started several times
    // by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getReport();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.date_picker_val = null;
    target.recyclerView = null;
    target.no_data = null;

    // The listener is removed so the button no longer calls back into the released activity.
    getReportView.setOnClickListener(null);
    getReportView = null;

    this.target = null;
  }
}
