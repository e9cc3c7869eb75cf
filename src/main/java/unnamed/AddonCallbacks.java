package unnamed;

/**
 * Told when the info dialog's activate button closes it.
 */
public interface AddonCallbacks {
    /**
     * Takes no arguments, so the receiver must already know which dialog closed.
     */
    void onDismiss();
}
