package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ActivationBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the fragment's annotated views through ActivationBinding. The returned Unbinder is the one
 * that onDestroyView releases.
 */
public final class NewActivationFragment_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    NewActivationFragment fragment = (NewActivationFragment) target;
    return new ActivationBinding<>(fragment, finder, source);
  }
}
