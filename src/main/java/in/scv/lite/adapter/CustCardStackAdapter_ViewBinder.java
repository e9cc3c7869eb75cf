package in.scv.lite.adapter;

import butterknife.Unbinder;

import unnamed.CardStackAdapterBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the adapter's annotated yellow_exp_layout field from the source view.
 */
public final class CustCardStackAdapter_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, final Object source) {
    CustCardStackAdapter adapter = (CustCardStackAdapter) target;
    return new CardStackAdapterBinding<CustCardStackAdapter>(adapter, finder, source);
  }
}
