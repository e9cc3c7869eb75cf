package in.scv.lite;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;

import unnamed.CustSearchBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds CustSearchFragment. The binding receives the resources of the source's context as well.
 */
public final class CustSearchFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    CustSearchFragment fragment = (CustSearchFragment) target;
    // The context comes from the source being bound, so resource lookups follow that context's
    // configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new CustSearchBinding<>(fragment, finder, source, res);
  }
}
