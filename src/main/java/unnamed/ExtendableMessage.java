package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message that keeps the fields it does not know, as raw tag and bytes, and writes them back
 * after its own fields.
 */
public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends MessageBase {

    public final List<Integer> unknownTags = new ArrayList<>();
    public final List<byte[]> unknownData = new ArrayList<>();

    @Override
    public int getSerializedSize() {
        int size = 0;
        for (int i = 0; i < unknownTags.size(); i++) {
            // Tag as a varint plus the raw bytes; masking keeps a negative tag unsigned. Tag 8
            // with 3 data bytes adds 4.
            size += CodedOutput.computeVarintSize(unknownTags.get(i) & 0xFFFFFFFFL) + unknownData.get(i).length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputWriter output) throws IOException {
        for (int i = 0; i < unknownTags.size(); i++) {
            // The two lists are parallel: tag i belongs to bytes i.
            output.writeRawTag(unknownTags.get(i));
            output.writeRawBytes(unknownData.get(i));
        }
    }

    /**
     * Keeps the field that starts after tag. Returns false for an end-group tag, which ends the
     * message being read.
     */
    public boolean parseUnknownField(CodedInputReader input, int tag) throws IOException {
        // Marked after the tag was read, so the kept bytes hold only the field's value.
        int start = input.markPosition();
        if (!input.skipField(tag)) {
            // Nothing is kept for an end-group tag.
            return false;
        }
        unknownTags.add(tag);
        unknownData.add(input.getData(start, input.markPosition() - start));
        return true;
    }
}
