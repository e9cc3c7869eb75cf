/*
 * Abstract hook for attaching one throwable to another as suppressed.
 */
package unnamed;

public abstract class ThrowableMerger {
  public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
