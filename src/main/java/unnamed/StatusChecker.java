/*
 * Four independent boolean status queries; each implementation decides what they mean.
 */
package unnamed;

public interface StatusChecker {
  boolean isReady();

  boolean isConnected();

  boolean isClosed();

  boolean isValid();
}
