package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ActivityViewBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the activity's annotated views through ActivityViewBinding, casting the target to
 * PinActivity.
 */
public final class PinActivity_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    PinActivity activity = (PinActivity) target;
    return new ActivityViewBinding<>(activity, finder, source);
  }
}
