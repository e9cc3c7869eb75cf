package unnamed;

/**
 * Marks the home activity that may host the customer search fragment.
 */
public interface OnMainInterface {
}
