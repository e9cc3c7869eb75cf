package in.scv.lite.adapter;

import butterknife.Unbinder;

import unnamed.CommonReportViewHolderBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the report ViewHolder views. Resources come from the source view so the rupee string can
 * be resolved.
 */
public final class CommonReportAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, final Object source) {
    CommonReportAdapter.ViewHolder holder = (CommonReportAdapter.ViewHolder) target;
    return new CommonReportViewHolderBinding<CommonReportAdapter.ViewHolder>(holder, finder, source, finder.find(source).getResources());
  }
}
