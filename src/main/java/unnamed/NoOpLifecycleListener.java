package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * A no-op implementation of the {@link LifecycleListener} interface.
 */
public class NoOpLifecycleListener implements LifecycleListener {
  /**
   * Every lifecycle event reaches this listener and is dropped. Nothing is started, stopped or
   * released.
   */
  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
