/*
 * Provider that creates a new single-thread executor on every get. Callers share nothing, and this
 * class never shuts an executor down.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory implements Provider {
  public static final SingleThreadExecutorFactory INSTANCE =
      new SingleThreadExecutorFactory();

  @Override
  public Object get() {
    ExecutorService service = Executors.newSingleThreadExecutor();
    Preconditions.checkNotNull(service,
        "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
