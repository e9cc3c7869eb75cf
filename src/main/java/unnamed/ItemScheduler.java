package unnamed;

/**
 * Uploads pending items; a failed upload is handed back to the dispatcher for a later attempt.
 */
public final class ItemScheduler {
    public final TaskScheduler dispatcher;

    public ItemScheduler(TaskScheduler dispatcher) {
        // Fixed for life; every retried upload goes through this dispatcher.
        this.dispatcher = dispatcher;
    }
}
