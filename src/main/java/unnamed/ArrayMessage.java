/*
 * Protobuf-style message that holds a repeated field 1 of ArrayEntry sub-messages, plus whatever
 * the extendable base keeps. writeTo and getSerializedSize both skip null entries and add the
 * base's own output or size, so the two stay consistent. mergeFrom appends newly read entries to
 * any existing ones rather than replacing them.
 */
package unnamed;

import java.io.IOException;

public final class ArrayMessage extends ExtendableMessage<ArrayMessage> {

    public ArrayEntry[] entries;

    public ArrayMessage() {
        this.entries = ArrayEntry.emptyArray();
        // cachedSize starts at -1, a value no real serialized size can take.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws IOException {
        if (entries != null && entries.length > 0) {
            for (ArrayEntry extendedInt : entries) {
                if (extendedInt != null) {
                    output.writeMessage(1, extendedInt);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int extendedInt = super.getSerializedSize();
        if (entries != null && entries.length > 0) {
            for (ArrayEntry actionEntry : entries) {
                if (actionEntry != null) {
                    extendedInt += CodedOutputWriter.computeMessageSize(1, actionEntry);
                }
            }
        }
        return extendedInt;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputReader input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
            if (tag == 10) {
                int arrLen = WireFormat.readRepeatedFieldLength(input, 10);
                int i = entries == null ? 0 : entries.length;
                // The new array holds the old entries followed by arrLen freshly read ones.
                ArrayEntry[] actionEntries = new ArrayEntry[(arrLen + i)];
                if (i != 0) {
                    System.arraycopy(entries, 0, actionEntries, 0, i);
                }
                // All entries but the last are read here, each followed by consuming the next tag.
                // The last is read after the loop, so the tag after the run is left for the outer
                // readTag. For example, with 3 existing entries and arrLen 2, the array has 5
                // slots: the loop fills index 3 and the final read fills index 4.
                while (i < actionEntries.length - 1) {
                    actionEntries[i] = new ArrayEntry();
                    input.readMessage(actionEntries[i]);
                    input.readTag();
                    i++;
                }
                actionEntries[i] = new ArrayEntry();
                input.readMessage(actionEntries[i]);
                entries = actionEntries;
            } else if(!super.parseUnknownField(input, tag)) return this;
        }
    }
}
