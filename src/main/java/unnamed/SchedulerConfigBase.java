package unnamed;

/**
 * Scheduling settings: for each priority, how long to wait before uploading its events.
 */
public abstract class SchedulerConfigBase {

    /**
     * Wait for one priority: the base delay and the longest delay allowed, in milliseconds.
     */
    public static final class ConfigValue {
        public final long delta;
        public final long maxAllowedDelay;

        public ConfigValue(long delta, long maxAllowedDelay) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
        }

        @Override
        public boolean equals(Object o) {
            // Value equality on both fields, so equal configs match as map keys.
            return o instanceof ConfigValue && ((ConfigValue) o).delta == delta
                    && ((ConfigValue) o).maxAllowedDelay == maxAllowedDelay;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, and order matters: (1000, 5000) hashes to 36000 and (5000,
            // 1000) to 156000.
            return Long.hashCode(delta) * 31 + Long.hashCode(maxAllowedDelay);
        }

        @Override
        public String toString() {
            return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + "}";
        }
    }
}
