/*
 * ButterKnife view binder for CustSearchCardFragment: bind wraps the fragment, finder and source
 * in a CustSearchFragmentBinding and returns it as the Unbinder the fragment keeps.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustSearchFragmentBinding;

public final class CustSearchCardFragment_ViewBinder implements ViewBinder<CustSearchCardFragment> {
  @Override
  public Unbinder bind(Finder finder, CustSearchCardFragment target, Object source) {
    CustSearchCardFragment fragment = (CustSearchCardFragment) target;
    return new CustSearchFragmentBinding<>(fragment, finder, source);
  }
}
