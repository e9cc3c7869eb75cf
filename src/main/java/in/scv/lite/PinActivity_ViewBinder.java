/*
 * ButterKnife view binder for PinActivity: bind hands the activity, finder and source to an
 * ActivityViewBinding and returns it as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ActivityViewBinding;

public final class PinActivity_ViewBinder
    implements ViewBinder<PinActivity> {
  @Override
  public Unbinder bind(Finder finder, PinActivity target, Object source) {
    PinActivity activity = (PinActivity) target;
    return new ActivityViewBinding<>(activity, finder, source);
  }
}
