/*
 * ButterKnife view binder for CustSingleViewActivity. bind gets Resources through the finder's
 * context for the source. It passes them with the activity, finder and source to a
 * CustSingleViewBinder, returned as the Unbinder.
 */
package in.scv.lite;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustSingleViewBinder;

public final class CustSingleViewActivity_ViewBinder implements ViewBinder<CustSingleViewActivity> {
  @Override
  public Unbinder bind(Finder finder, CustSingleViewActivity target, Object source) {
    CustSingleViewActivity activity = (CustSingleViewActivity) target;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new CustSingleViewBinder<>(activity, finder, source, res);
  }
}
