/*
 * Binds a JobListAdapter row holder. It looks up nine required text views by id and copies six
 * string resources onto the holder; unbind releases the views.
 */
package unnamed;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.adapter.JobListAdapter;

public class ReportHolderUnbinder<T extends JobListAdapter.ViewHolder> implements Unbinder {
  public T target;

  public ReportHolderUnbinder(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails at construction instead
    // of leaving a null field.
    target.rp_count = finder.findRequiredViewAsType(source, R.id.rp_count, "field 'rp_count'", AppCompatTextView.class);
    target.rp_fail = finder.findRequiredViewAsType(source, R.id.rp_fail, "field 'rp_fail'", AppCompatTextView.class);
    target.rp_inval = finder.findRequiredViewAsType(source, R.id.rp_inval, "field 'rp_inval'", AppCompatTextView.class);
    target.rp_pend = finder.findRequiredViewAsType(source, R.id.rp_pend, "field 'rp_pend'", AppCompatTextView.class);
    target.rp_succ = finder.findRequiredViewAsType(source, R.id.rp_succ, "field 'rp_succ'", AppCompatTextView.class);
    target.job_id = finder.findRequiredViewAsType(source, R.id.job_id, "field 'job_id'", AppCompatTextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AppCompatTextView.class);
    target.schedul_on = finder.findRequiredViewAsType(source, R.id.schedul_on, "field 'schedul_on'",
        AppCompatTextView.class);
    target.cret_date = finder.findRequiredViewAsType(source, R.id.cret_date, "field 'cret_date'",
        AppCompatTextView.class);

    // The strings are read once here from the given Resources and kept as plain fields on the
    // holder.
    target.rupee = res.getString(R.string.rupee);
    target.s_failed = res.getString(R.string.s_failed);
    target.s_succ = res.getString(R.string.s_succ);
    target.s_invalid = res.getString(R.string.s_invalid);
    target.s_count = res.getString(R.string.s_count);
    target.s_pending = res.getString(R.string.s_pending);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call nulls target at its end.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine views are cleared; the six strings stay on the holder after unbinding.
    target.rp_count = null;
    target.rp_fail = null;
    target.rp_inval = null;
    target.rp_pend = null;
    target.rp_succ = null;
    target.job_id = null;
    target.amount = null;
    target.cret_date = null;
    target.schedul_on = null;

    this.target = null;
  }
}
