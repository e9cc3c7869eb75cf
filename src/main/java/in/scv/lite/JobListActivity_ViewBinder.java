/*
 * Binds JobListActivity's views for ButterKnife by handing the activity, finder and source to
 * JobListBinding, whose result is the returned Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.JobListBinding;

public final class JobListActivity_ViewBinder implements ViewBinder<JobListActivity> {
  @Override
  public Unbinder bind(Finder finder, JobListActivity target, Object source) {
    JobListActivity activity = (JobListActivity) target;
    return new JobListBinding<>(activity, finder, source);
  }
}
