/*
 * Value object pairing a time source with per-priority config values. Both are checked for null in
 * the constructor, so equals, hashCode and toString use them without further null checks.
 */
package unnamed;

import java.util.Map;

public final class SchedulerConfig extends SchedulerConfigBase {
    public final TimeSource clock;
    public final Map<Priority, SchedulerConfigBase.ConfigValue> values;

    public SchedulerConfig(TimeSource clock, Map<Priority, SchedulerConfigBase.ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfigBase) {
            // Any SchedulerConfigBase passes the type check, after which the clock and the map are
            // compared through their own equals.
            SchedulerConfig other = (SchedulerConfig) o;
            if (!this.clock.equals(other.clock) || !this.values.equals(other.values)) {
                return false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The clock's hash is xored with 1000003 and multiplied by it, then xored with the map's
        // hash, following the same field order as equals.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
