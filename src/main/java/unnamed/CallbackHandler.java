package unnamed;

/**
 * Callback told of each value a task produces.
 */
public interface CallbackHandler extends CallbackHolder {

    /**
     * Called once for each value produced.
     */
    void onNext(Object value);
}
