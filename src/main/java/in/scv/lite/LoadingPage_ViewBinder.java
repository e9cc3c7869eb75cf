/*
 * Binds LoadingPage's views for ButterKnife by passing the page, finder and source to
 * LoadingPageBinding and returning its Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LoadingPageBinding;

public final class LoadingPage_ViewBinder implements ViewBinder<LoadingPage> {
  @Override
  public Unbinder bind(Finder finder, LoadingPage target, Object source) {
    LoadingPage page = (LoadingPage) target;
    return new LoadingPageBinding<>(page, finder, source);
  }
}
