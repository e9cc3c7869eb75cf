package unnamed;

/**
 * Work a transaction left to run once its reply is handled.
 */
public final class TransactionTask implements Runnable {
    public final TransactionManager manager;
    public final Runnable work;
    public final IdGenerator id;

    public TransactionTask(TransactionManager manager, Runnable work, IdGenerator id) {
        this.manager = manager;
        this.work = work;
        this.id = id;
    }

    @Override
    public void run() {
        manager.logger.log("Running task " + id, null);
        work.run();
    }
}
