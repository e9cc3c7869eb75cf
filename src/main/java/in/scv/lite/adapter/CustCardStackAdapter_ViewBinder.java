/*
 * ButterKnife binder for CustCardStackAdapter: it casts the target and returns a
 * CardStackAdapterBinding built from the finder and source, with no Resources argument.
 */
package in.scv.lite.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CardStackAdapterBinding;

public final class CustCardStackAdapter_ViewBinder implements ViewBinder<CustCardStackAdapter> {
  @Override
  public Unbinder bind(final Finder finder, final CustCardStackAdapter target, final Object source) {
    CustCardStackAdapter adapter = (CustCardStackAdapter) target;
    return new CardStackAdapterBinding<CustCardStackAdapter>(adapter, finder, source);
  }
}
