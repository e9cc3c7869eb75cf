package unnamed;

/**
 * Reference to one location of a repo.
 */
public final class ReplyChannel {
    public final TransactionManager manager;
    public final TransactionKey key;

    public ReplyChannel(TransactionManager manager, TransactionKey key) {
        this.manager = manager;
        this.key = key;
    }
}
