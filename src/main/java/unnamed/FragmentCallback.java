package unnamed;

/**
 * Marks the search fragments that hand themselves to their device adapters.
 */
public interface FragmentCallback {
}
