/*
 * ButterKnife binder for CommonReportAdapter.ViewHolder: it casts the target and returns a
 * CommonReportViewHolderBinding built with the finder, source and Resources from the source's
 * context.
 */
package in.scv.lite.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CommonReportViewHolderBinding;

public final class CommonReportAdapter$ViewHolder_ViewBinder implements ViewBinder<CommonReportAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CommonReportAdapter.ViewHolder target, final Object source) {
    CommonReportAdapter.ViewHolder holder = (CommonReportAdapter.ViewHolder) target;
    return new CommonReportViewHolderBinding<CommonReportAdapter.ViewHolder>(holder, finder, source, finder.getContext(source).getResources());
  }
}
