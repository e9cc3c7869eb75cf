package in.scv.lite;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;

import unnamed.CustSingleViewBinder;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds CustSingleViewActivity views and resources such as the rupee symbol string.
 */
public final class CustSingleViewActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    CustSingleViewActivity activity = (CustSingleViewActivity) target;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The resources from the source context are passed so bound strings are resolved.
    return new CustSingleViewBinder<>(activity, finder, source, res);
  }
}
