/*
 * A ButterKnife ViewBinder for UPIPaymentActivity: it casts the target and returns a
 * UPIPaymentActivityUnbinder built from the activity, finder and source.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.UPIPaymentActivityUnbinder;

public final class UPIPaymentActivity_ViewBinder implements ViewBinder<UPIPaymentActivity> {
  @Override
  public Unbinder bind(final Finder finder, final UPIPaymentActivity target, final Object source) {
    UPIPaymentActivity activity = (UPIPaymentActivity) target;
    return new UPIPaymentActivityUnbinder<>(activity, finder, source);
  }
}
