package unnamed;

/**
 * Reports whether something is running and whether it is available, as two separate answers.
 */
public interface StatusProvider {
  boolean isRunning();

  boolean isAvailable();

  boolean isEnabled();

  boolean isActive();
}
