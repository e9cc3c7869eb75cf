/*
 * Provider that builds a new TimeContext on each get call from the current values of one Context
 * provider and two TimeSource providers, passed in that order; nothing is cached, so every call
 * returns a fresh object.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<TimeSource> firstProvider;
  public final Provider<TimeSource> secondProvider;

  public ContextBoundFactory(
      Provider<Context> contextProvider,
      Provider<TimeSource> firstProvider,
      Provider<TimeSource> secondProvider)
     {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    TimeContext clock = new TimeContext(
        contextProvider.get(),
        firstProvider.get(),
        secondProvider.get());
    return clock;
  }
}
