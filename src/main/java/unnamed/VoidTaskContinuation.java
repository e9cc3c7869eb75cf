package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoidTaskContinuation implements Continuation {
  public final TaskFactory task;

  /**
   * client is accepted but not kept.
   */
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
