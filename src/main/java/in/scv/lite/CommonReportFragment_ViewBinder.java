/*
 * Its returned Unbinder is what CommonReportFragment keeps from ButterKnife.bind and calls unbind
 * on in onDestroyView.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CommonReportFragmentBinding;

/**
 * Binds CommonReportFragment views through CommonReportFragmentBinding; the target must be that
 * fragment.
 */
public final class CommonReportFragment_ViewBinder implements ViewBinder<CommonReportFragment> {
  @Override
  public Unbinder bind(Finder finder, CommonReportFragment target, Object source) {
    CommonReportFragment fragment = (CommonReportFragment) target;
    return new CommonReportFragmentBinding<>(fragment, finder, source);
  }
}
