/*
 * Immutable value record of one logged event. It holds wall and uptime timestamps, an event code,
 * a source extension as bytes or JSON text, a timezone offset and network info. equals, hashCode
 * and toString each cover all seven fields. Byte arrays are compared and hashed by content, and
 * nullable fields count as equal when both are null. The nested Builder holds boxed fields so
 * unset values stay null, and its setValue fills only the event code.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends ChannelBuilder {
    public final long eventTimeMs;
    public final int eventCode;
    public final long eventUptimeMs;
    /**
     * Compared and hashed by content through Arrays, so two events holding equal bytes in
     * different arrays are equal.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    public LogEvent(long eventTimeMs, int eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ChannelBuilder) {
            ChannelBuilder other = (ChannelBuilder) obj;
            LogEvent that = (LogEvent) other;
            // Longs and ints compare with ==, the byte array by content, and the JSON string
            // null-safely.
            if (this.eventTimeMs == that.eventTimeMs && this.eventCode == that.eventCode && this.eventUptimeMs == that.eventUptimeMs && Arrays.equals(this.sourceExtension, other instanceof LogEvent ? that.sourceExtension : that.sourceExtension) && ((this.sourceExtensionJsonProto3 == null ? that.sourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(that.sourceExtensionJsonProto3)) && this.timezoneOffsetSeconds == that.timezoneOffsetSeconds)) {
                NetworkConnectionInfo info = this.networkConnectionInfo;
                NetworkConnectionInfo otherInfo = that.networkConnectionInfo;
                // Network info is compared last: two nulls count as equal, otherwise its own
                // equals decides.
                if (info == null ? otherInfo == null : info.equals(otherInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.eventTimeMs;
        // Each long is folded to an int by xoring its high and low 32 bits; for example,
        // 0x100000005 folds to 1 ^ 5 = 4. Fields are then mixed in order by multiplying the
        // running value by 1000003 and xoring in the next field's hash.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ this.eventCode;
        j = this.eventUptimeMs;
        // Null JSON text contributes 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        int hashCode = (((((i * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode());
        j = this.timezoneOffsetSeconds;
        i = (hashCode * 1000003) ^ (int) (j ^ (j >>> 32));
        NetworkConnectionInfo info = this.networkConnectionInfo;
        // The final step xors network info's hash, or 0 when it is null, with the running value
        // times 1000003.
        return (info == null ? 0 : info.hashCode()) ^ (i * 1000003);
    }

    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }

    /**
     * Builder fields are boxed so a value that was never set can be told apart from zero.
     */
    public static final class Builder extends ChannelBuilder.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;

        @Override
        public ChannelBuilder.Builder setValue(int i) {
            this.eventCode = Integer.valueOf(i);
            return this;
        }
    }
}
