package unnamed;

import java.util.concurrent.Executor;

public final class TransactionHostFactory implements Factory {

  public final Provider<Executor> executorProvider;
  public final Provider<TransactionStore> storeProvider;
  public final Provider<TransactionConfig> configProvider;
  public final Provider<TaskRunner> taskRunnerProvider;

  public TransactionHostFactory(Provider<Executor> executorProvider, Provider<TransactionStore> storeProvider,
      Provider<TransactionConfig> configProvider, Provider<TaskRunner> taskRunnerProvider) {
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  /**
   * Each call builds a new TransactionHost, pulling each dependency from its provider at call time
   * rather than at construction, in constructor order.
   */
  @Override
  public Object get() {
    return new TransactionHost(executorProvider.get(), storeProvider.get(), configProvider.get(),
        taskRunnerProvider.get());
  }
}
