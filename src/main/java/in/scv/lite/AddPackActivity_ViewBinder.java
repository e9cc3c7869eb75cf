/*
 * Hooks AddPackActivity into ButterKnife: bind hands the target, finder and source to
 * AddPackActivityBinding and returns it as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AddPackActivityBinding;

public final class AddPackActivity_ViewBinder implements ViewBinder<AddPackActivity> {
  @Override
  public Unbinder bind(Finder finder, AddPackActivity target, Object source) {
    return new AddPackActivityBinding<>(target, finder, source);
  }
}
