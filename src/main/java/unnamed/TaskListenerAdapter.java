package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

public class TaskListenerAdapter implements Listener {
  public final TaskSource source;

  public TaskListenerAdapter(TaskSource source) {
    this.source = source;
  }

  @Override
  public void register(ExecutorService executorService, Callback callback) {
    CallbackTask task = new CallbackTask(executorService, callback);
    source.add(task);
  }

  @Override
  public void registerResult(boolean isFatalError, @NonNull CallbackHolder callbackHolder) {
    Task<Outcome> task = source.getTask(isFatalError);
    CallbackConsumer consumer = new CallbackConsumer(callbackHolder);

    task.addOnSuccessListener(DirectExecutor.INSTANCE, consumer);

    FailureForwarder forwarder = new FailureForwarder(callbackHolder);
    task.addOnFailureListener(DirectExecutor.INSTANCE, forwarder);
  }
}
