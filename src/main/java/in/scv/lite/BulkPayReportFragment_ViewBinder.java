/*
 * Passes ButterKnife binding of a BulkPayReportFragment to BulkPayReportFragmentUnbinder, whose
 * returned Unbinder the fragment keeps and releases in onDestroyView.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.BulkPayReportFragmentUnbinder;

public final class BulkPayReportFragment_ViewBinder implements ViewBinder<BulkPayReportFragment> {
  @Override
  public Unbinder bind(Finder finder, BulkPayReportFragment target, Object source) {
    BulkPayReportFragment fragment = (BulkPayReportFragment) target;
    return new BulkPayReportFragmentUnbinder<>(fragment, finder, source);
  }
}
