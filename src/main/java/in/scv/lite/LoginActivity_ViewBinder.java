package in.scv.lite;

import butterknife.Unbinder;

import unnamed.LoginViewBinding;
import unnamed.ViewFinder;

public final class LoginActivity_ViewBinder implements unnamed.ViewBinder {
  @java.lang.Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    LoginActivity activity = (LoginActivity) target;
    return new LoginViewBinding<>(activity, finder, source);
  }
}
