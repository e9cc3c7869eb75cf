package in.scv.lite;

import butterknife.Unbinder;

import unnamed.ViewBinder;
import unnamed.ViewFinder;
import unnamed.ChannelActivityUnbinder;

/**
 * Binds ChannelActivity views through ChannelActivityUnbinder; the target must be that activity.
 */
public final class ChannelActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    ChannelActivity activity = (ChannelActivity) target;
    return new ChannelActivityUnbinder<>(activity, finder, source);
  }
}
