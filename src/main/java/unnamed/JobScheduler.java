package unnamed;

import java.util.concurrent.Callable;

/**
 * Contract for scheduling work. execute hands back the job's value directly; the post, enqueue and
 * remove methods return nothing.
 */
public interface JobScheduler {
    <V> V execute(Callable<V> job);

    void post(TransactionKey transactionKey, RequestMeta job);

    void postDelayed(TransactionKey transactionKey, RequestMeta job, long delay);

    void postTo(IdGenerator queueName, RequestMeta job);

    void enqueue(TransactionKey Key, CompoundWrite task);

    void enqueueDelayed(TransactionKey ID, CompoundWrite job, long delay);

    void remove(TransactionKey jobId, CompoundWrite job);

    void delay(long duration);
}
