package unnamed;

/**
 * The Result in use: a status and how long to wait before the next request (-1 when not given).
 */
public final class AutoValue_Result extends Result {
    public final ResultCode status;
    public final long nextRequestWaitMillis;

    public AutoValue_Result(ResultCode status, long nextRequestWaitMillis) {
        // A null status is rejected, so status is never null. The wait has no such check.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "Result{status=" + status + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
