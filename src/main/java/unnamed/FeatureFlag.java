/*
 * Single-method contract that reports whether something has been cancelled.
 */
package unnamed;

public interface FeatureFlag {

  boolean isCancelled();

}
