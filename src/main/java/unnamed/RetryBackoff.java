/*
 * Stores its settings and nothing more: the constructor copies the executor, listener, delays,
 * factor and jitter, and does not keep the clearing runnable. Retry state starts with no scheduled
 * retry, a count of zero, enabled set to true and a fresh Random.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Holds the executor, listener and backoff settings used for retrying.
 */
public class RetryBackoff {

    public final ScheduledExecutorService executor;
    public final RetryListener listener;

    public final double jitter;
    public final long initialDelay;
    public final long maxDelay;
    public final double factor;

    public ScheduledFuture<?> scheduledRetry;
    public long retryCount;
    public final Random random = new Random();
    public boolean enabled = true;

    public RetryBackoff(
            ScheduledExecutorService executor,
            RetryListener listener,
            long initialDelay,
            long maxDelay,
            double factor,
            double jitter,
            ClearingRunnable clearingRunnable) {
        this.executor = executor;
        this.listener = listener;

        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.factor = factor;
        this.jitter = jitter;
    }


}
