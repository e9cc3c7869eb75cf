package unnamed;

/**
 * Takes key/value entries to report.
 */
public interface EventHandler {

    /**
     * Returns false when the entry's type is not one this handler takes; flag is passed on to the
     * sender that takes it.
     */
    boolean handleEvent(KeyValueMetadata event, boolean flag);
}
