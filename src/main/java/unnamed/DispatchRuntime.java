package unnamed;

/**
 * Clocks and scheduler that events are stamped with and handed to when sent.
 */
public final class DispatchRuntime implements EventDispatcher {
    /**
     * Wall-clock time of an event.
     */
    public final TimeSource eventClock;
    /**
     * Time since boot of an event.
     */
    public final TimeSource uptimeClock;
    /**
     * Fixed at construction like both clocks; events are handed to it after stamping.
     */
    public final ResultCallback scheduler;

    public DispatchRuntime(TimeSource eventClock, TimeSource uptimeClock, ResultCallback scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }
}
