package unnamed;

/**
 * Work done on a value once it is there; the returned task (may be null) tells when it is over.
 */
public interface Processor {
    PendingTask process(Object value) throws Exception;
}
