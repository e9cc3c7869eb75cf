/*
 * Pairs a name with an AtomicLong seeded from a start value that must be positive; Slot is an
 * inner class holding one long, constructible only within NamedCounter.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * A counter tied to a name, starting from a positive value.
 */
public final class NamedCounter {

    public final String name;
    public final AtomicLong counter = new AtomicLong();

    public NamedCounter(String name, long startTime) {
        // Zero or a negative start throws IllegalArgumentException before any field is set.
        Preconditions.checkArgument(startTime > 0, "value must be positive");
        this.name = name;
        counter.set(startTime);
    }

    public final class Slot {

        public final long value;

        private Slot(long value) {
            this.value = value;
        }

    }

    public static final Logger logger = Logger.getLogger(NamedCounter.class.getName());
}
