/*
 * A ButterKnife ViewBinder for VideoRefreshFragment: it casts the target and returns a
 * CustomerInfoBinder built from the fragment, finder and source.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CustomerInfoBinder;

public final class VideoRefreshFragment_ViewBinder implements ViewBinder<VideoRefreshFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VideoRefreshFragment target, final Object source) {
    VideoRefreshFragment activity = (VideoRefreshFragment) target;
    return new CustomerInfoBinder<>(activity, finder, source);
  }
}
