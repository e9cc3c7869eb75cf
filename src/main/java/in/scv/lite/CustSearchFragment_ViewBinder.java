/*
 * ButterKnife view binder for CustSearchFragment. bind gets Resources through the finder's context
 * for the source. It returns a CustSearchBinding built from the fragment, finder, source and those
 * resources as the Unbinder.
 */
package in.scv.lite;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustSearchBinding;

public final class CustSearchFragment_ViewBinder implements ViewBinder<CustSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, CustSearchFragment target, Object source) {
    CustSearchFragment fragment = (CustSearchFragment) target;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new CustSearchBinding<>(fragment, finder, source, res);
  }
}
