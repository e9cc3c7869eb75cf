package in.scv.lite;

import butterknife.Unbinder;

import unnamed.CustSearchCardBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the views and resources of CustSearchCardFragment.
 */
public final class CustSearchCardFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    CustSearchCardFragment fragment = (CustSearchCardFragment) target;
    // The returned Unbinder is what the fragment stores and calls in onDestroyView.
    return new CustSearchCardBinding<>(fragment, finder, source);
  }
}
