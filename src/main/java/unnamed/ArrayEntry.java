package unnamed;

import java.io.IOException;

/**
 * One entry of ArrayMessage. It declares no fields of its own, so every field read is kept as
 * an unknown field and written back unchanged.
 */
public final class ArrayEntry extends ExtendableMessage<ArrayEntry> {

    /**
     * One shared zero-length array, so empty results allocate nothing new.
     */
    private static final ArrayEntry[] EMPTY = new ArrayEntry[0];

    public static ArrayEntry[] emptyArray() {
        return EMPTY;
    }

    @Override
    public MessageBase mergeFrom(CodedInputReader input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input. A false from parseUnknownField also stops reading and returns
            // this message.
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
