/*
 * Binds LoginActivity's views for ButterKnife by handing the activity, finder and source to
 * LoginActivityBinding, which is returned as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LoginActivityBinding;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @java.lang.Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    LoginActivity activity = (LoginActivity) target;
    return new LoginActivityBinding<>(activity, finder, source);
  }
}
