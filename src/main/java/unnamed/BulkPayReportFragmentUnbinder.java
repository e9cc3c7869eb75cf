package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.BulkPayReportFragment;
import in.scv.lite.R;

/**
 * Binds the bulk-payment report list, date label and empty text, and wires the sync button to
 * getReport.
 */
public class BulkPayReportFragmentUnbinder<T extends BulkPayReportFragment> implements Unbinder {
  public T target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  public View syncView;

  public BulkPayReportFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.date_picker_val = finder.findRequiredViewAsType(source, R.id.date_picker, "field 'date_picker_val'", AppCompatTextView.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", AppCompatTextView.class);
    // Throws if the layout has no sync view. The message names the method the view is bound for.
    View view = finder.findRequiredView(source, R.id.sync, "method 'getReport'");
    syncView = view;
    // Further clicks are ignored until the main thread runs again, so a double tap calls getReport
    // once.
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.date_picker_val = null;
    target.no_data = null;

    // Clearing the listener drops its reference to target, so the view no longer keeps the
    // fragment alive.
    syncView.setOnClickListener(null);
    syncView = null;

    this.target = null;
  }
}
