/*
 * As a TaskRunner task, it passes each pending item from the host's task store to the host's
 * scheduler with the argument 1, then returns null.
 */
package unnamed;

public final class TransactionCommitAction implements TaskRunner.Task {
    public final TransactionHost host;

    public TransactionCommitAction(TransactionHost host) {
        this.host = host;
    }

    @Override
    public Object call() {
        TransactionHost owner = this.host;
        for (PendingItem item : owner.taskStore.pendingItems()) {
            owner.taskScheduler.process(item, 1);
        }
        return null;
    }
}
