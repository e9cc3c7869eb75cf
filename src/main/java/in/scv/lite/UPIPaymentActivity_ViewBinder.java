package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ViewBinder;
import unnamed.ViewFinder;
import unnamed.UPIPaymentActivityUnbinder;

/**
 * Connects UPIPaymentActivity to its bound views by returning an unbinder built for that activity.
 */
public final class UPIPaymentActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, final Object source) {
    // The cast fails if target is any other type.
    UPIPaymentActivity activity = (UPIPaymentActivity) target;
    return new UPIPaymentActivityUnbinder<>(activity, finder, source);
  }
}
