package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Works out when each item's next upload is due: the configured delay for its priority, doubled
 * for every attempt after the first and capped at the longest delay allowed.
 */
public final class WorkScheduler implements TaskScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;
    /**
     * Wall-clock time at which each scheduled item is due.
     */
    public final Map<PendingItem, Long> dueTimes = new HashMap<>();

    public WorkScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public synchronized void process(PendingItem item, int attempt) {
        // item must be a PendingItemImpl whose priority has a configured value.
        SchedulerConfigBase.ConfigValue value = config.values.get(((PendingItemImpl) item).priority);
        long delay = value.delta;
        // Stops doubling at the cap, so large attempts can't overflow: delta 30000, max 100000,
        // attempt 3 go 30000, 60000, 120000, capped to 100000.
        for (int i = 1; i < attempt && delay < value.maxAllowedDelay; i++) {
            delay *= 2;
        }
        // A later call for the same item replaces its due time.
        dueTimes.put(item, config.clock.now() + Math.min(delay, value.maxAllowedDelay));
    }
}
