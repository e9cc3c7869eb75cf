package unnamed;

public abstract class Result {
  public static Result fatalError() {
    // A fatal error always carries -1 as its number.
    return new AutoValue_Result(ResultCode.FATAL_ERROR, -1L);
  }

  /** The result code of an executed action */
  public enum ResultCode {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR
  }
 }
