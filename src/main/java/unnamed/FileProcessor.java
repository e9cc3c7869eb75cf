package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Queues one sending task for every file the pipeline lists, each sharing the request built from
 * the input.
 */
public class FileProcessor implements Processor {

  public final Pipeline.Holder owner;

  public FileProcessor(Pipeline.Holder owner) {
    this.owner = owner;
  }

  @Override
  @NonNull
  public PendingTask process(@Nullable Object obj) throws Exception {
    // Throws ClassCastException unless the input is a SessionData.
    SessionData msg = (SessionData) obj;

    Pipeline pipeline = owner.pipeline;
    Context context = pipeline.context;

    Requests.Factory requestFactory = (Requests.Factory) pipeline.requestFactory;
    Requests requests = requestFactory.createSession(msg);

    for (File file : pipeline.getCrashFiles()) {
      // Each file is prepared with the message tag before its source is opened.
      Pipeline.prepareFile(msg.sessionId, file);
      JavaCrashReport src = new JavaCrashReport(file, Pipeline.OPTIONS);
      Pipeline.Sender task = new Pipeline.Sender(context, src, requests, true);
      pipeline.tasks.submit(task);
    }
    // Returns null although the method is marked NonNull; the work finishes later on the task
    // executor.
    return null;
  }
}
