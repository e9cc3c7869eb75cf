/*
 * Supplies a WorkScheduler to dependency injection. Each get call pulls its dependencies from the
 * injected providers and constructs a fresh scheduler from the context, event store and config.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.common.base.Preconditions;

public final class ServiceFactory implements Provider
{


    public final InstanceProvider<Context> contextProvider;

    public final InstanceProvider<EventStore> eventStoreProvider;

    public final InstanceProvider<SchedulerConfig> configProvider;

    public final InstanceProvider<TimeSource> clockProvider;

    public ServiceFactory(InstanceProvider<Context> contextProvider, InstanceProvider<EventStore> eventStoreProvider, InstanceProvider<SchedulerConfig> configProvider, InstanceProvider<TimeSource> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        SchedulerConfig config = this.configProvider.get();
        TimeSource clock = this.clockProvider.get();
        // There is no caching, so every get returns a distinct WorkScheduler.
        WorkScheduler scheduler = new WorkScheduler(context, eventStore, config);
        // Applies the injection rule that non-nullable provider methods may not return null; a
        // newly constructed object always passes.
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }
}
