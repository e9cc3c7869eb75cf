package in.scv.lite;

import butterknife.Unbinder;

import unnamed.LoadingPageBinding;
import unnamed.ViewFinder;
import unnamed.ViewBinder;

/**
 * Casts the target to LoadingPage and delegates the view lookup to LoadingPageBinding.
 */
public final class LoadingPage_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    LoadingPage page = (LoadingPage) target;
    return new LoadingPageBinding<>(page, finder, source);
  }
}
