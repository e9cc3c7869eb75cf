package unnamed;

/**
 * Told about the retries of a RetryBackoff.
 */
public interface RetryListener {
}
