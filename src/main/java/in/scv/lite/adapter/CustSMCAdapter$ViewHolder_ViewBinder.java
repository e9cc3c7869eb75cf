/*
 * ButterKnife binder for CustSMCAdapter.ViewHolder: it casts the target and returns a
 * CustSmcViewHolderBinding built with the finder, source and Resources from the source's context.
 */
package in.scv.lite.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustSmcViewHolderBinding;

public final class CustSMCAdapter$ViewHolder_ViewBinder implements ViewBinder<CustSMCAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CustSMCAdapter.ViewHolder target, final Object source) {
    CustSMCAdapter.ViewHolder holder = (CustSMCAdapter.ViewHolder) target;
    return new CustSmcViewHolderBinding<CustSMCAdapter.ViewHolder>(holder, finder, source, finder.getContext(source).getResources());
  }
}
