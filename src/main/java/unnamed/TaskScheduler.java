package unnamed;

/**
 * Schedules the upload of an item's events.
 */
public interface TaskScheduler {

    /**
     * attempt counts from 1 and grows with each retry.
     */
    void process(PendingItem item, int attempt);
}
