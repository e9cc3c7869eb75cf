package unnamed;

/**
 * State of an unfinished UTF-8 sequence at the end of a checked range: the lead byte and the
 * continuation bytes seen so far packed into one int, or -1 when they are already malformed.
 */
public final class Utf8State {

    public static int partialState(int lead) {
        // Leads above 0xF4 (-12) can never start a valid sequence.
        return lead > -12 ? -1 : lead;
    }

    public static int partialState(int lead, int second) {
        // Continuation bytes are 0x80..0xBF, -128..-65 signed. The negative lead inverts second's
        // bits: E2 82 packs as low byte E2, next 7D.
        return (lead > -12 || second > -65) ? -1 : lead ^ (second << 8);
    }

    public static int partialState(int lead, int second, int third) {
        return (lead > -12 || second > -65 || third > -65) ? -1 : lead ^ (second << 8) ^ (third << 16);
    }

    /**
     * The bytes of an unfinished sequence that state holds (see partialState), followed by
     * bytes[index, limit), so the two can be checked as one range.
     */
    public static byte[] join(int state, byte[] bytes, int index, int limit) {
        int held = 1;
        int lead = (byte) state;
        // Undoes that inversion; a one-byte state reads back 0 here.
        int second = (byte) ~(state >> 8);
        // Only leads from 0xE0 (-32) can leave a second byte unfinished, and only leads from 0xF0
        // (-16) a third.
        if (lead >= -32 && second != 0) {
            held = (lead >= -16 && (byte) (state >> 16) != 0) ? 3 : 2;
        }
        byte[] joined = new byte[held + limit - index];
        joined[0] = (byte) lead;
        if (held > 1) {
            joined[1] = (byte) second;
        }
        if (held > 2) {
            joined[2] = (byte) (state >> 16);
        }
        System.arraycopy(bytes, index, joined, held, limit - index);
        return joined;
    }

    /**
     * State for a range whose lead byte is bytes[index - 1] and whose last bytes run up to limit.
     */
    public static int incompleteStateFor(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        // Bytes after the lead: at most two, else the caller broke the rule.
        switch (limit - index) {
            case 0:
                return partialState(lead);
            case 1:
                return partialState(lead, bytes[index]);
            case 2:
                return partialState(lead, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
