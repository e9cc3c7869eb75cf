package in.scv.lite.adapter;

import butterknife.Unbinder;

import unnamed.CustomerHolderUnbinder;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds customerHolder fields by handing the holder, finder and source to a dedicated unbinder.
 */
public final class CustomerQPAdapter$customerHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, Object source) {
    CustomerQPAdapter.customerHolder holder = (CustomerQPAdapter.customerHolder) target;
    return new CustomerHolderUnbinder<>(holder, finder, source);
  }
}
