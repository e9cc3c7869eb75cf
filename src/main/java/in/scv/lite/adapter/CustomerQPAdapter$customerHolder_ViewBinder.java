/*
 * Supplies ButterKnife's binding step for a CustomerQPAdapter.customerHolder: bind casts the
 * target to the holder type and returns a new CustomerHolderUnbinder built from that holder, the
 * finder and the source object.
 */
package in.scv.lite.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustomerHolderUnbinder;

public final class CustomerQPAdapter$customerHolder_ViewBinder implements ViewBinder<CustomerQPAdapter.customerHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CustomerQPAdapter.customerHolder target, Object source) {
    CustomerQPAdapter.customerHolder holder = (CustomerQPAdapter.customerHolder) target;
    return new CustomerHolderUnbinder<>(holder, finder, source);
  }
}
