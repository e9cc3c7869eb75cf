package unnamed;

/**
 * Reports whether something is running, available, enabled and active, as four separate answers.
 */
public interface StatusProvider {
  boolean isRunning();

  boolean isAvailable();

  boolean isEnabled();

  boolean isActive();
}
