package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** A collection of unknown fields (data or an embedded message). */
public final class Model2 {

    /**
     * Shared empty instance. It is immutable, so addField on it throws
     * UnsupportedOperationException.
     */
    public static final Model2 EMPTY = new Model2(0, new int[0], new Object[0], false);

    /** Number of unique tags */
    public int count;

    /** Array of tags */
    public int[] tags;

    /**
     * Array of values - can be a long, an int, a {@link ByteBlock} or a nested {@link Model2}.
     */
    public Object[] values;

    /** Indicates whether {@link #count} and other fields can be mutated */
    public boolean mutable;

    /**
     * Sums the encoded size of every field and caches it in memoizedSize, where -1 means not yet
     * computed.
     */
    public final int getSerializedSize() {
        int result = memoizedSize;
        if (result != -1) {
            return result;
        }

        result = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // The low three bits hold the wire type and the rest the field number. For example,
            // tag 0x1A is field 3, wire type 2.
            int fieldNumber = tag >>> 3;
            switch (tag & 0x7){
                case 0:
                    result += CodedOutput.computeUInt64Size(fieldNumber, (Long) values[i]);
                    break;
                case 1:
                    // The cast still checks that the value is a Long. A fixed64 field's size
                    // depends only on its field number.
                    long unused1 = (Long) values[i];
                    result += CodedOutput.computeFixed64Size(fieldNumber);
                    break;
                case 2:
                    result += CodedOutput.computeBytesSize(fieldNumber, (ByteString) values[i]);
                    break;
                case 3:
                    // A group counts its tag twice, for the start and end markers, plus the size
                    // of its nested fields.
                    result += (CodedOutput.computeTagSize(fieldNumber) << 1) + ((Model2) values[i]).getSerializedSize();
                    break;
                case 5:
                    int unUsed = ((int) values[i]);
                    result += CodedOutput.computeFixed32Size(fieldNumber);
                    break;
                // Any other wire type, including end-group 4, cannot be stored as a field here.
                default:
                    throw new IllegalStateException(ProtocolParseException.invalidWireType());
            }
        }

        memoizedSize = result;
        return result;
    }

    /** Construct with existing values */
    public Model2(int count, int[] tags, Object[] values, boolean mutable) {
        // The arrays are used as given. Only the first count entries hold fields.
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /** Constructs an empty, mutable instance. */
    public Model2() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * If the array is not large enough (i.e. it is full) it will create a new larger array
     *
     * <p>Should only ever be called for instances that are mutable - otherwise throws {@link
     * UnsupportedOperationException};
     */
    public final void addField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }

        // Grows when full: by 8 while under 4 fields, otherwise by half. For example, 8 slots
        // become 12, then 18.
        if (count == tags.length) {
            int increment = (count < 4) ? 8 : count >> 1;
            int newLength = count + increment;
            tags = Arrays.copyOf(tags, newLength);
            values = Arrays.copyOf(values, newLength);
        }

        // Add the new element
        tags[count] = tag;
        values[count] = value;
        count++;
        // The cached size no longer counts every field.
        memoizedSize = -1;
    }

    public static Model2 newInstance() {
        return new Model2(0, new int[8], new Object[8], true);
    }

    /** Writes every field to {@code writer} in the order they were added. */
    public final void writeTo(FieldWriter writer) throws IOException {
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            writeField(tags[i], values[i], writer);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Model2)) {
            return false;
        }

        Model2 other = (Model2) obj;

        // Only the first count entries are compared, in order, so the same fields added in another
        // order are unequal.
        if (count != other.count) {
            return false;
        }

        int[] otherTags = other.tags;
        for (int i = 0; i < count; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }

        Object[] otherValues = other.values;
        for (int i = 0; i < count; i++) {
            if (!values[i].equals(otherValues[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same first count tags and values as equals, in order, so equal instances hash
        // alike.
        int result = 17;
        result = 31 * result + count;

        int hashCode = 17;
        for (int i = 0; i < count; i++) {
            hashCode = 31 * hashCode + tags[i];
        }
        result = 31 * result + hashCode;

        hashCode = 17;
        for (int i = 0; i < count; i++) {
            hashCode = 31 * hashCode + values[i].hashCode();
        }
        result = 31 * result + hashCode;

        return result;
    }

    /** Memoized message size - mirrors the strategy used for messages */
    public int memoizedSize = -1;

    /** Writes a unknown field including children to the stream. */
    public static void writeField(int tag, Object value, FieldWriter writer)
            throws IOException {
        int fieldNumber = tag >>> 3;

        // Each case writes exactly what the matching case in getSerializedSize counts.
        switch (tag & 0x7) {
            case 0:
                long eventTime = ((Long) value);
                ((CodedWriter) writer).writeUInt64(fieldNumber, eventTime);
                break;
            case 1:
                long latitudeE6 = (Long) value;
                ((CodedWriter) writer).writeFixed64(fieldNumber, latitudeE6);
                break;
            case 2:
                ByteString source = (ByteString) value;
                ((CodedWriter) writer).writeBytes(fieldNumber, source);
                break;
            case 3:
                // A group is framed by a start-group tag and an end-group tag.
                CodedWriter codedWriter = (CodedWriter) writer;
                // For example, field 2 gives start tag 19 and end tag 20.
                int tagBase = fieldNumber << 3;
                ((CodedOutput.ArrayEncoder) codedWriter.output).writeRawTag(tagBase | 3);
                ((Model2) value).writeTo(writer);
                ((CodedOutput.ArrayEncoder) codedWriter.output).writeRawTag(tagBase | 4);
                break;
            case 5:
                int i = ((int) value);
                ((CodedWriter) writer).writeFixed32(fieldNumber, i);
                break;
            default:
                throw new RuntimeException(ProtocolParseException.invalidWireType());
        }
    }
}
