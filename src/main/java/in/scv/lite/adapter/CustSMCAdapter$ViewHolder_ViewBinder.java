package in.scv.lite.adapter;

import butterknife.Unbinder;

import unnamed.CustSmcViewHolderBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the device row ViewHolder views, using the resources of the source view.
 */
public final class CustSMCAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, final Object source) {
    CustSMCAdapter.ViewHolder holder = (CustSMCAdapter.ViewHolder) target;
    return new CustSmcViewHolderBinding<CustSMCAdapter.ViewHolder>(holder, finder, source, finder.find(source).getResources());
  }
}
