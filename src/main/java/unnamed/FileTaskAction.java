package unnamed;

/**
 * Passes its stored path, name and verbose flag to ActionUtils.apply. The pipeline argument is not
 * kept.
 */
public class FileTaskAction implements Pipeline.Handler2 {
  public final String path;
  public final String name;
  public final boolean verbose;

  public FileTaskAction(Pipeline pipeline, String projectPath, String name, boolean verbose) {
    this.path = projectPath;
    this.name = name;
    this.verbose = verbose;
  }

  @Override
  public void handle(ActionContext ctx) throws Exception {
    ActionUtils.apply(ctx, path, name, verbose);
  }
}
