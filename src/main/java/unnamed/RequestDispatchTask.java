package unnamed;

/**
 * Task wrapper for dispatching a request.
 *
 */
public class RequestDispatchTask
        implements Runnable {
    /**
     * The manager argument is not kept; only the entry's dispatcher, the request and the callback
     * are used.
     */
    public RequestDispatchTask(TransactionManager manager,
                        final TransactionManager.TransactionEntry entry,
                        TransactionResult request,
                        CallbackWrapper callback) {
        this.handler = entry;
        this.request = request;
        this.callback = callback;
    }

    public void run() {

        // The false flag is passed on every dispatch made through this task.
        handler.callback.invoke(request, false, callback);
    } // run


    /**
     * The entry whose dispatcher sends the request.
     */
    public final TransactionManager.TransactionEntry handler;

    /**
     * The request to be sent.
     */
    public final TransactionResult request;

    /**
     * The callback interface for the response.
     */
    public final CallbackWrapper callback;

} // class RequestDispatchTask
