/*
 * Caps a stack trace at maxFrames by keeping frames from both ends and dropping the middle; a
 * trace that already fits is returned as the same array.
 */
package unnamed;

public class StackTraceTrimmer implements StackTraceFilter {
  public final int maxFrames;

  public StackTraceTrimmer(int maxFrames) {
    this.maxFrames = maxFrames;
  }

  public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxFrames) {
      return stackTrace;
    }

    // The top keeps the larger half, so maxFrames 5 on a 10-frame trace keeps indices 0 to 2 and 8
    // to 9.
    int firstHalfDepth = maxFrames / 2;
    int secondHalfDepth = maxFrames - firstHalfDepth;

    StackTraceElement[] newStackTrace = new StackTraceElement[firstHalfDepth + secondHalfDepth];
    System.arraycopy(stackTrace, 0, newStackTrace, 0, secondHalfDepth);
    System.arraycopy(
        stackTrace, stackTrace.length - firstHalfDepth,
        newStackTrace, secondHalfDepth, firstHalfDepth
    );

    return newStackTrace;
  }
}
