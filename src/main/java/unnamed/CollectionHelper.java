package unnamed;

/**
 * Settled once data collection is allowed, so that work waiting for it can go on.
 */
public class CollectionHelper {
    public final TaskSource<Void> signal = new TaskSource<>();
}
