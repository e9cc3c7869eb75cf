package in.scv.lite;

import butterknife.Unbinder;

import unnamed.JobListBinding;
import unnamed.ViewFinder;
import unnamed.ViewBinder;

/**
 * Casts the target to JobListActivity and delegates the view lookup to JobListBinding.
 */
public final class JobListActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    JobListActivity activity = (JobListActivity) target;
    return new JobListBinding<>(activity, finder, source);
  }
}
