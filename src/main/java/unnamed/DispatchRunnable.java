package unnamed;

public class DispatchRunnable implements Runnable {
    public final TransactionManager owner;
    public final TransactionManager.TransactionEntry request;

    public DispatchRunnable(TransactionManager owner, TransactionManager.TransactionEntry request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // Each run submits a fresh TransactionTask; running twice submits two tasks.
        owner.submit(new TransactionTask(owner, request.data, IdGenerator.nextId(request.key)));
    }
}
