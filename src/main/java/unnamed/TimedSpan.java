/*
 * Immutable span that records a start time, start session data, an end state and a flag holder.
 * Only the end state and the flag holder are exposed through Span, and the two trailing int
 * constructor arguments are ignored.
 */
package unnamed;

public class TimedSpan implements Span {
  public final long startTimeMillis;
  public final SessionData startState;
  public final SpanState endState;
  public final FlagHolder meta;

  public TimedSpan(long startTimeMillis, SessionData startState,
      SpanState endState,
      FlagHolder meta, int startTimeMillis1, int startState1) {
    this.startTimeMillis = startTimeMillis;
    this.startState = startState;
    this.endState = endState;
    this.meta = meta;
  }

  @Override
  public SpanState getEndState() {
    return endState;
  }

  @Override
  public FlagHolder getMeta() {
    return meta;
  }
}
