/*
 * Supplies ButterKnife's binding step for JobListAdapter.ViewHolder: bind casts the target,
 * fetches the Resources of the source's context, and returns a new ReportHolderUnbinder built from
 * the holder, finder, source and those resources.
 */
package in.scv.lite.adapter;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ReportHolderUnbinder;

public final class JobListAdapter$ViewHolder_ViewBinder implements ViewBinder<JobListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final JobListAdapter.ViewHolder target, Object source) {
    JobListAdapter.ViewHolder holder = (JobListAdapter.ViewHolder) target;
    Resources resources = finder.getContext(source).getResources();
    return new ReportHolderUnbinder<>(holder, finder, source, resources);
  }
}
