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
        return (lead > -12 || second > -65) ? -1 : lead ^ (second << 8);
    }

    public static int partialState(int lead, int second, int third) {
        return (lead > -12 || second > -65 || third > -65) ? -1 : lead ^ (second << 8) ^ (third << 16);
    }

    /**
     * State for a range whose lead byte is bytes[index - 1] and whose last bytes run up to limit.
     */
    public static int incompleteStateFor(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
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
