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

  public final Step owner;

  public FileProcessor(Step owner) {
    this.owner = owner;
  }

  @Override
  @NonNull
  public ProcessResult process(@Nullable Object obj) throws Exception {
    // Throws ClassCastException unless the input is a PipelineInput.
    PipelineInput msg = (PipelineInput) obj;

    Pipeline pipeline = owner.pipeline;
    Context context = pipeline.context;

    RequestFactory requestFactory = (RequestFactory) pipeline.requestFactory;
    Requests requests = requestFactory.createRequest(msg);

    for (File file : pipeline.getFiles()) {
      // Each file is prepared with the message tag before its source is opened.
      Pipeline.prepareFile(msg.tag, file);
      FileSource src = new FileSource(file, Pipeline.OPTIONS);
      Pipeline.Sender task = new Pipeline.Sender(context, src, requests, true);
      pipeline.tasks.submit(task);
    }
    // Returns null although the method is marked NonNull; the work finishes later on the task
    // executor.
    return null;
  }
}
