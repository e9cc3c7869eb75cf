/*
 * Success continuation that ignores the previous task's Void result and chains the task that the
 * factory creates.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class VoidTaskContinuation implements SuccessContinuation {
  public final TaskFactory task;

  public VoidTaskContinuation(TaskClient client, TaskFactory task) {
    this.task = task;
  }

  @Override
  @NonNull
  public Task then(@Nullable Object o) throws Exception {
    Void ignored = (Void) o;
    return task.create();
  }
}
