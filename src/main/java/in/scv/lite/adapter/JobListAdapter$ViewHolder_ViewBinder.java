package in.scv.lite.adapter;

import android.content.res.Resources;

import butterknife.Unbinder;

import unnamed.ReportHolderUnbinder;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

public final class JobListAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, Object source) {
    JobListAdapter.ViewHolder holder = (JobListAdapter.ViewHolder) target;
    Resources resources = finder.getContext(source).getResources();
    return new ReportHolderUnbinder<>(holder, finder, source, resources);
  }
}
