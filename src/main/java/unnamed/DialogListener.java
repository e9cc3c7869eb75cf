package unnamed;

/**
 * Told when the confirm button of an ActionDialog is clicked.
 */
public interface DialogListener {
    /**
     * Takes no arguments; the listener must hold whatever state it needs.
     */
    void onDialogClick();
}
