package unnamed;

/**
 * Store of events waiting to be uploaded.
 */
public interface TaskStore {

    /**
     * Every item that still has events waiting.
     */
    Iterable<PendingItem> pendingItems();
}
