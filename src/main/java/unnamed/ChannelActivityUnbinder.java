package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.ChannelActivity;

/**
 * ChannelActivity has no annotated views (it finds its list itself), so binding only holds the
 * target until unbind.
 */
public class ChannelActivityUnbinder<T extends ChannelActivity> implements Unbinder {
  public T target;

  public ChannelActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    // A second unbind throws, as in the other unbinders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
