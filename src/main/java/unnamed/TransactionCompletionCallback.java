package unnamed;

import java.util.ArrayList;
import java.util.List;

//handle the server's reply to a sent transaction
public class TransactionCompletionCallback implements TransactionListener {

    public final TransactionManager manager;
    public final TransactionKey key;
    public final List res;
    public final TransactionManager myRef;

    public TransactionCompletionCallback(TransactionManager manager, TransactionKey transactionKey, List items, TransactionManager my_ref) {
        this.manager = manager;
        key = transactionKey;
        res = items;
        myRef = my_ref;
    }

    @Override
    public void onPair(String sender, String message) {

        // A null result means success; otherwise it holds the error.
        TransactionResult error = TransactionManager.fromResponse(sender, message);

        TransactionManager.logResult(manager, "Transaction", key, error);

        final List<Runnable> result_callback = new ArrayList<>();
        final ArrayList removed = new ArrayList<>();

        if (error == null) {

            // Each entry is marked completed and its items are drained before any callback runs.
            for (TransactionManager.TransactionEntry entry : (List<TransactionManager.TransactionEntry>) res) {

                entry.state = TransactionManager.TransactionState.COMPLETED;

                removed.addAll(manager.store.drain(entry.items, false, false, manager.config));

                final RequestMeta meta = entry.meta;

                final TransactionManager ar1 = myRef;

                final TransactionKey ky = entry.key;

                final ReplyChannel replyChannel = new ReplyChannel(ar1, ky);

                final ResultHandler resultHandler = new ResultHandler(meta, Dispatchers.MAIN);

                final CallbackWrapper callbackWrapper = new CallbackWrapper(replyChannel, resultHandler);

                // Callbacks are gathered first and posted only after publishing and delivery, so
                // they see the updated state.
                result_callback.add(new Runnable() {
                    @Override
                    public void run() {
                        entry.callback.invoke(null, true, callbackWrapper);
                    }
                });

                // A follow-up task is queued with a fresh id derived from the entry key.
                manager.submit(new TransactionTask(manager, entry.data, IdGenerator.nextId(entry.key)));
            }

            manager.publish(manager.observable.forKey(key));
            manager.publish(manager.observable);

            manager.refresh(manager.observable);

            myRef.deliver(removed);

            for (int i = 0; i < result_callback.size(); i++) {
                manager.post(result_callback.get(i));
            }


        } else {
            // Code -1 puts entries back to RUN, except those already flagged for abort while sent.
            if (error.code == -1) {

                for (TransactionManager.TransactionEntry entry : (List<TransactionManager.TransactionEntry>) res) {

                    if (entry.state == TransactionManager.TransactionState.SENT_NEEDS_ABORT) {
                        entry.state = TransactionManager.TransactionState.NEEDS_ABORT;
                    } else {
                        entry.state = TransactionManager.TransactionState.RUN;
                    }
                }
            } else {

                // Any other error marks every entry for abort and records the error on it.
                for (TransactionManager.TransactionEntry entry : (List<TransactionManager.TransactionEntry>) res) {

                    entry.state = TransactionManager.TransactionState.NEEDS_ABORT;
                    entry.result = error;
                }
            }

            // Retry is requested for the key in both error cases.
            manager.retryTransactions(key);
        }
    }
}
