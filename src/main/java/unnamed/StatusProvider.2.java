package unnamed;

/**
 * Three separate checks an implementer answers independently.
 */
public interface StatusProvider {
	boolean isEnabled();

	boolean isActive();

	boolean isAvailable();
}
