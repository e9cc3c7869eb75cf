package unnamed;

import java.io.IOException;

/**
 * Helpers over the protobuf wire format.
 */
public final class WireFormat {

    /**
     * Counts the run of fields with this tag that starts at the current field (whose tag was just
     * read), then goes back to where it started.
     */
    public static int readRepeatedFieldLength(CodedInputReader input, int tag) throws IOException {
        // Starts at 1: the caller already read the current field's tag.
        int count = 1;
        int start = input.markPosition();
        input.skipField(tag);
        // Ends at the first differing tag, already consumed.
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.storeUnknownEnum(start, tag);
        return count;
    }
}
