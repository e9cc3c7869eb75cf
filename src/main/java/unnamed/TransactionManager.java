package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The transactions of one database: those still running, the writes they sent, and the worker
 * their follow-up work runs on. Callbacks run on the main thread.
 */
public class TransactionManager {
    public final HttpEndpoint endpoint;
    public final RepoContext context;
    public final RepoOwner owner;
    public final LogWrapper logger = new LogWrapper("RepoOperation");
    /**
     * Clock the acknowledgement of writes is timed with.
     */
    public final TimeSource config = System::currentTimeMillis;
    public final WriteStore store = new WriteStore();
    /**
     * Every transaction not yet completed and pruned.
     */
    public final TransactionQueue observable = new TransactionQueue(new ArrayList<TransactionEntry>());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public TransactionManager(HttpEndpoint endpoint, RepoContext context, RepoOwner owner) {
        this.endpoint = endpoint;
        this.context = context;
        this.owner = owner;
    }

    /**
     * Null for a reply without error (no status or "ok"); otherwise the error with its code.
     */
    public static TransactionResult fromResponse(String status, String message) {
        if (status == null || status.equals("ok")) {
            return null;
        }
        int code = status.equals("datastale") ? TransactionResult.DATA_STALE
                : status.equals("permission_denied") ? -3 : -999;
        return new TransactionResult(code, message != null ? message : status);
    }

    /**
     * Logs a failed operation. Stale data is expected (the transaction runs again) and not logged.
     */
    public static void logResult(TransactionManager manager, String operation, TransactionKey key, TransactionResult error) {
        if (error != null && error.code != TransactionResult.DATA_STALE) {
            manager.logger.log(operation + " at " + key + " failed: " + error, null);
        }
    }

    /**
     * Runs task on the worker, after the work submitted before it.
     */
    public void submit(Runnable task) {
        worker.execute(task);
    }

    public void post(Runnable callback) {
        Dispatchers.MAIN.execute(callback);
    }

    /**
     * Raises events on the main thread, in order.
     */
    public void deliver(List<Runnable> events) {
        for (Runnable event : events) {
            post(event);
        }
    }

    /**
     * Drops the completed transactions of queue from the running ones.
     */
    public void publish(TransactionQueue queue) {
        synchronized (observable) {
            for (TransactionEntry entry : queue.entries) {
                if (entry.state == TransactionState.COMPLETED) {
                    observable.entries.remove(entry);
                }
            }
        }
    }

    /**
     * Sends again every transaction of queue that is ready to run.
     */
    public void refresh(TransactionQueue queue) {
        for (TransactionEntry entry : queue.entries) {
            if (entry.state == TransactionState.RUN) {
                entry.state = TransactionState.SENT;
                submit(new DispatchRunnable(this, entry));
            }
        }
    }

    /**
     * Ends the transactions at or below key that must abort, telling each callback its error,
     * then sends the others again.
     */
    public void retryTransactions(TransactionKey key) {
        TransactionQueue queue = observable.forKey(key);
        for (final TransactionEntry entry : queue.entries) {
            if (entry.state == TransactionState.NEEDS_ABORT) {
                entry.state = TransactionState.COMPLETED;
                final CallbackWrapper snapshot = new CallbackWrapper(new ReplyChannel(this, entry.key),
                        new ResultHandler(entry.meta, Dispatchers.MAIN));
                post(new Runnable() {
                    @Override
                    public void run() {
                        entry.callback.invoke(entry.result, false, snapshot);
                    }
                });
            }
        }
        publish(queue);
        refresh(queue);
    }

    public enum TransactionState {
        RUN,
        SENT,
        SENT_NEEDS_ABORT,
        NEEDS_ABORT,
        COMPLETED
    }

    /**
     * Told how a transaction ended.
     */
    public interface TransactionHandler {
        /**
         * error is null when the transaction committed.
         */
        void invoke(TransactionResult error, boolean committed, CallbackWrapper snapshot);
    }

    /**
     * One running transaction.
     */
    public static final class TransactionEntry {
        public final TransactionKey key;
        /**
         * Sends the transaction; run again when it is retried.
         */
        public final Runnable data;
        public final TransactionHandler callback;
        /**
         * Data the transaction last produced.
         */
        public RequestMeta meta;
        /**
         * Events raised once the transaction's write is acknowledged.
         */
        public final List<Runnable> items = new ArrayList<>();
        public TransactionState state = TransactionState.RUN;
        public TransactionResult result;

        public TransactionEntry(TransactionKey key, RequestMeta meta, Runnable data, TransactionHandler callback) {
            this.key = key;
            this.meta = meta;
            this.data = data;
            this.callback = callback;
        }
    }

    public static final class TransactionQueue {
        public final List<TransactionEntry> entries;

        public TransactionQueue(List<TransactionEntry> entries) {
            this.entries = entries;
        }

        /**
         * The transactions at key or below it.
         */
        public synchronized TransactionQueue forKey(TransactionKey key) {
            List<TransactionEntry> found = new ArrayList<>();
            for (TransactionEntry entry : entries) {
                if (key.contains(entry.key)) {
                    found.add(entry);
                }
            }
            return new TransactionQueue(found);
        }
    }

    /**
     * Writes sent and waiting for the server to acknowledge them.
     */
    public static final class WriteStore {
        /**
         * When the last persisted write was acknowledged; 0 before any.
         */
        public long lastAcknowledged;

        /**
         * Acknowledges the write whose waiting events are items and hands them over; a reverted
         * write raises none.
         */
        public synchronized List<Runnable> drain(List<Runnable> items, boolean revert, boolean persist, TimeSource clock) {
            if (persist) {
                lastAcknowledged = clock.now();
            }
            List<Runnable> events = revert ? new ArrayList<Runnable>() : new ArrayList<>(items);
            items.clear();
            return events;
        }
    }
}
