/*
 * Adapts a TaskSource to ListenerRegistry: register queues a CallbackTask that pairs an executor
 * with a callback, and registerResult attaches success and failure listeners to the source's task
 * for the given flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

public class TaskListenerAdapter implements ListenerRegistry {
  public final TaskSource source;

  public TaskListenerAdapter(TaskSource source) {
    this.source = source;
  }

  @Override
  public void register(ExecutorService executorService, OnSuccessListener<Void> callback) {
    CallbackTask task = new CallbackTask(executorService, callback);
    source.add(task);
  }

  @Override
  public void registerResult(boolean isFatalError, @NonNull CallbackHolder callbackHolder) {
    Task<Payload> task = source.getTask(isFatalError);
    CallbackConsumer consumer = new CallbackConsumer(callbackHolder);

    // Success goes to CallbackConsumer and failure to FailureForwarder, both wrapping the same
    // callbackHolder and both run on DirectExecutor.INSTANCE.
    task.addOnSuccessListener(DirectExecutor.INSTANCE, consumer);

    FailureForwarder forwarder = new FailureForwarder(callbackHolder);
    task.addOnFailureListener(DirectExecutor.INSTANCE, forwarder);
  }
}
