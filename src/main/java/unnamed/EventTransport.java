/*
 * Turns a typed event into a scheduled record. send checks that each configured part is present,
 * rebuilds the transport context with the event's priority, encodes the payload through the
 * transformer, and stamps event and uptime times. It then passes the context and record to the
 * dispatcher runtime's scheduler. send casts the dispatcher to DispatchRuntime, the context to
 * PendingItemImpl and the event to Event2, so each must be of that type.
 */
package unnamed;

import java.util.HashMap;

/**
 * Encodes events and hands them with their transport context to the scheduler.
 */
public final class EventTransport<T> implements EventSender<T>{
    /**
     * Template context whose backend name and extras are copied into each scheduled item.
     */
    public final PendingItem transportContext;
    public final String transportName;
    public final EncodingName encoding;
    public final PayloadTransformer<T, byte[]> transformer;
    public final EventDispatcher clock;

    /**
     * Arguments are not checked here; a null part is reported only when send runs.
     */
    public EventTransport(
            PendingItem transportContext,
            String transportName,
            EncodingName encoding,
            PayloadTransformer<T, byte[]> transformer,
            EventDispatcher clock) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.clock = clock;
    }

    @Override
    public void send(Event<T> event) {
        // The same shared instance is handed to the scheduler for every event sent.
        DefaultFactory sent = DefaultFactory.INSTANCE;
        EventDispatcher clock = this.clock;
        PendingItem context = this.transportContext;
        // Checks run in a fixed order (context, event, name, transformer, encoding), so the first
        // null found decides which exception message is thrown.
        if (context == null) {
            throw new NullPointerException("Null transportContext");
        } else if (event == null) {
            throw new NullPointerException("Null event");
        } else {
            String name = this.transportName;
            if (name == null) {
                throw new NullPointerException("Null transportName");
            } else {
                PayloadTransformer transformer = this.transformer;
                if (transformer == null) {
                    throw new NullPointerException("Null transformer");
                } else {
                    EncodingName encoding = this.encoding;
                    if (encoding == null) {
                        throw new NullPointerException("Null encoding");
                    } else {
                        DispatchRuntime runtime = (DispatchRuntime) clock;
                        ResultCallback scheduler = runtime.scheduler;
                        Event2 simpleEvent = (Event2) event;
                        Priority priority = simpleEvent.priority;
                        // Priority comes from the event, not from the stored context, so one
                        // transport can schedule items at different priorities.
                        PendingItem.Builder builder = PendingItem.newBuilder();
                        PendingItemImpl item = (PendingItemImpl) context;
                        builder.setBackendName(item.backendName);
                        builder.setPriority(priority);
                        byte[] extras = item.extras;
                        PendingItemImpl.Builder itemBuilder = (PendingItemImpl.Builder) builder;
                        itemBuilder.extras = extras;
                        PendingItem newContext = itemBuilder.build();
                        RecordedEvent.Builder eventBuilder = new RecordedEvent.Builder();
                        // Each event starts with its own empty metadata map.
                        eventBuilder.metadata = new HashMap<>();
                        // Wall-clock and uptime times are both read from the runtime's two clocks
                        // at send time.
                        eventBuilder.setEventMillis(runtime.eventClock.now());
                        eventBuilder.setUptimeMillis(runtime.uptimeClock.now());
                        eventBuilder.setTransportName(name);
                        // The transformer's byte output is wrapped together with the configured
                        // encoding name.
                        eventBuilder.setEncodedPayload(new EncodedPayload(encoding, (byte[]) transformer.apply(simpleEvent.payload)));
                        eventBuilder.code = simpleEvent.code;
                        scheduler.schedule(newContext, eventBuilder.build(), sent);
                    }
                }
            }
        }
    }
}
