/*
 * ButterKnife view binder for NewActivationFragment: bind wraps the fragment, the finder and the
 * source in an ActivationBinding and returns it as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ActivationBinding;

public final class NewActivationFragment_ViewBinder
    implements ViewBinder<NewActivationFragment> {
  @Override
  public Unbinder bind(Finder finder, NewActivationFragment target, Object source) {
    NewActivationFragment fragment = (NewActivationFragment) target;
    return new ActivationBinding<>(fragment, finder, source);
  }
}
