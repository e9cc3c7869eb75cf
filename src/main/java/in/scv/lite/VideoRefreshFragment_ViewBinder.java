package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ViewBinder;
import unnamed.ViewFinder;
import unnamed.VideoRefreshFragmentUnbinder;

/**
 * Connects VideoRefreshFragment to its bound views by returning an unbinder built for that
 * fragment.
 */
public final class VideoRefreshFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, final Object source) {
    // The cast fails if target is not a VideoRefreshFragment.
    VideoRefreshFragment activity = (VideoRefreshFragment) target;
    return new VideoRefreshFragmentUnbinder<>(activity, finder, source);
  }
}
