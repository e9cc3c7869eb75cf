/*
 * Value holder for the wait before the next request, with equality, hash and text form all based
 * on that one number.
 */
package unnamed;

public final class LogResponseValue extends vcBase {
    public final long nextRequestWaitMillis;

    public LogResponseValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof vcBase) {
            vcBase that = (vcBase) o;
            return this.nextRequestWaitMillis == ((LogResponseValue) that).nextRequestWaitMillis;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long value1 = this.nextRequestWaitMillis;
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by XORing its high and low halves, then XORs that
        // into 1000003; for example, 5 gives 1000003 ^ 5 = 1000006.
        h ^= (int)(value1 ^ value1 >>> 32);
        return h;
    }

    @Override
    public String toString() {
        // Prints in the form LogResponse{nextRequestWaitMillis=5}.
        return new StringBuilder("LogResponse{nextRequestWaitMillis=").append(this.nextRequestWaitMillis).append("}").toString();
    }
}
