package unnamed;

public interface ResultCallback {
    /**
     * Receives the item, its result info and the user profile together.
     */
    void onResult(PendingItem file, ResultInfo info, UserProfile profile);
}
