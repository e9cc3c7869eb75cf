/*
 * Declares a single check that reports whether something is active.
 */
package unnamed;

public interface BooleanFlag {
  boolean isActive();
}
