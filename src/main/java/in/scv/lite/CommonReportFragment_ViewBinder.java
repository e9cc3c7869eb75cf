package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ViewBinder;
import unnamed.ViewFinder;
import unnamed.CommonReportFragmentUnbinder;

/**
 * Binds CommonReportFragment views through CommonReportFragmentUnbinder; the target must be that
 * fragment.
 */
public final class CommonReportFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    CommonReportFragment fragment = (CommonReportFragment) target;
    return new CommonReportFragmentUnbinder<>(fragment, finder, source);
  }
}
