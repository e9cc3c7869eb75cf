/*
 * A deferred task that hands its item to the owner's dispatcher at the next index. For example,
 * index 2 is processed as 3.
 */
package unnamed;

public final class DelayedAction implements TaskRunner.Task {
    public final ItemScheduler owner;
    public final PendingItem item;
    public final int index;

    public DelayedAction(ItemScheduler owner, PendingItem pendingItem1, int index1) {
        this.owner = owner;
        this.item = pendingItem1;
        this.index = index1;
    }

    @Override public Object call() {
        owner.dispatcher.process(item, index + 1);
        return null;
    }
}
