/*
 * Builds a new TransactionHost on each get call from four injected providers: an executor, a task
 * store, a scheduler and a runner.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.concurrent.Executor;

public final class TransactionHostFactory implements Factory {

  public final Provider<Executor> executorProvider;
  public final Provider<TaskStore> storeProvider;
  public final Provider<TaskScheduler> configProvider;
  public final Provider<TaskRunner> taskRunnerProvider;

  public TransactionHostFactory(Provider<Executor> executorProvider, Provider<TaskStore> storeProvider,
      Provider<TaskScheduler> configProvider, Provider<TaskRunner> taskRunnerProvider) {
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  @Override
  public Object get() {
    // Each provider's get is called at this moment, so the host receives whatever the providers
    // return now; the argument order must match the TransactionHost constructor.
    return new TransactionHost(executorProvider.get(), storeProvider.get(), configProvider.get(),
        taskRunnerProvider.get());
  }
}
