package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A point in time measured with {@link System#nanoTime()}, together with a flag that records
 * once the point has been reached.
 */
public final class Deadline implements Comparable<Deadline> {
    /**
     * 36,500 days is about 3.15e18 ns, roughly a third of Long.MAX_VALUE. This leaves room to add
     * it to a nanoTime reading.
     */
    public static final long MAX_DURATION = TimeUnit.DAYS.toNanos(100 * 365);
    public static final long MIN_DURATION = -MAX_DURATION;
    public static final long ONE_SECOND = TimeUnit.SECONDS.toNanos(1);
    public static final SystemTicker DEFAULT_TICKER = new SystemTicker();

    /**
     * The ticker given at construction; never null.
     */
    public final Ticker ticker;

    /**
     * The absolute nanos of this deadline.
     */
    public final long deadlineNanos;

    /**
     * Set once a check finds that the deadline has passed, so later checks can skip the time
     * comparison.
     */
    public volatile boolean expired;


    public abstract static class Ticker {
    }

    public static class SystemTicker extends Ticker {
        public SystemTicker() {
        }
    }

    public Deadline(Ticker ticker, long duration, boolean prematureExpired) {
        if (ticker == null) {
            throw new NullPointerException();
        }
        long now = System.nanoTime();
        this.ticker = ticker;

        // the duration is clamped to avoid overflow when adding it to the current time
        long constrained = Math.min(MAX_DURATION, Math.max(MIN_DURATION, duration));
        // save the absolute system time for the provided duration, and give a premature expired hint if needed
        this.deadlineNanos = now + constrained;
        // The premature hint is honoured only when the clamped duration is zero or negative. With
        // a positive duration it is ignored.
        this.expired = prematureExpired && constrained <= 0;
    }

    /**
     * Return the difference in the requested units between this deadline and now. If 'now' is past the
     * deadline, a negative value is returned.
     *
     * @param unit the units to use for the response
     * @return the difference between now and the time point represented by this deadline; may be negative
     *         if the deadline is in the past
     */
    public long timeRemaining(TimeUnit unit) {
        long now = System.nanoTime();
        // if the expired flag isn't set, check the current time against the deadline
        if (!expired) {
            // if our time has expired, don't do this again, the result won't change
            if (deadlineNanos - now <= 0) {
                expired = true;
            }
        }

        // Uses the same now as the check above, so a negative result always agrees with expired
        // being set.
        return unit.convert(deadlineNanos - now, TimeUnit.NANOSECONDS);
    }

    /**
     * Returns whether or not the deadline has expired.
     *
     * @return true if the deadline has expired; false otherwise
     */
    public boolean isExpired() {
        // if not expired, check the underlying timestamp
        if (!expired) {
            // Once set, expired is never cleared. Concurrent callers can only set it to true, so
            // racing on the volatile field is harmless.
            if (deadlineNanos - System.nanoTime() > 0) {
                return false;
            }

            expired = true;
        }
        return true;
    }

    /**
     * Returns the remaining time in seconds, with nanosecond digits when not whole, followed by
     * "s from now"; negative if the deadline has passed.
     */
    @Override
    public String toString() {
        // This may set expired as a side effect. For example, -1,500,000,000 ns prints
        // "-1.500000000s from now" and exactly 2e9 ns prints "2s from now".
        long timeRemaining = timeRemaining(TimeUnit.NANOSECONDS);
        long seconds = Math.abs(timeRemaining) / ONE_SECOND;
        long nanos = Math.abs(timeRemaining) % ONE_SECOND;

        StringBuilder builder = new StringBuilder();
        if (timeRemaining < 0) {
            builder.append('-');
        }

        builder.append(seconds);
        if (nanos > 0) {
            builder.append(String.format(".%09d", nanos));
        }

        builder.append("s from now");
        return builder.toString();
    }

    /**
     * Returns -1 if this deadline comes before the other one, 1 if after, and 0 if equal.
     */
    @Override
    public int compareTo(Deadline other) {
        // Orders by deadlineNanos only; ticker and expired are ignored. Since equals is not
        // overridden, 0 here doesn't imply equals.
        long diff = deadlineNanos - other.deadlineNanos;
        if (diff < 0) {
            return -1;
        }

        if (diff > 0) {
            return 1;
        }

        return 0;
    }
}
