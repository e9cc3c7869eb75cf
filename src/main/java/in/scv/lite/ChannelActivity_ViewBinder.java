/*
 * Passes ButterKnife binding of a ChannelActivity to ChannelActivityUnbinder and returns that
 * object as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ChannelActivityUnbinder;

public final class ChannelActivity_ViewBinder implements ViewBinder<ChannelActivity> {
  @Override
  public Unbinder bind(Finder finder, ChannelActivity target, Object source) {
    ChannelActivity activity = (ChannelActivity) target;
    return new ChannelActivityUnbinder<>(activity, finder, source);
  }
}
