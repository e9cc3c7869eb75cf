package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ViewBinder;
import unnamed.ViewFinder;
import unnamed.BulkPayReportFragmentUnbinder;

/**
 * Hands view binding for BulkPayReportFragment to its dedicated unbinder; the target must be that
 * fragment.
 */
public final class BulkPayReportFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    BulkPayReportFragment fragment = (BulkPayReportFragment) target;
    return new BulkPayReportFragmentUnbinder<>(fragment, finder, source);
  }
}
