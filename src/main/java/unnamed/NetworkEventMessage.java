/*
 * Wire message for one network event: an optional connection type, start and end times, and sent
 * and received byte counts, with null meaning the field is absent. writeTo and getSerializedSize
 * visit the same fields in the same order with the same field numbers, then defer to the
 * superclass, so the two must change together. mergeFrom reads tags until the input ends or the
 * superclass rejects a field, setting only the fields it meets.
 */
package unnamed;

import java.io.IOException;

public final class NetworkEventMessage extends ExtendableMessage<NetworkEventMessage> {
    public ConnectionType source;
    public Long startTime;
    public Long endTime;
    public Long sentBytes;
    public Long receivedBytes;

    public NetworkEventMessage() {
        this.source = null;
        this.startTime = null;
        this.endTime = null;
        this.sentBytes = null;
        this.receivedBytes = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws IOException {
        // Field numbers: 1 source, 2 start time, 3 end time, 4 received bytes, 5 sent bytes;
        // received comes before sent on the wire, unlike the declaration order.
        if (this.source != null && this.source != null) {
            output.writeInt32(1, this.source.value);
        }

        if (this.startTime != null) {
            output.writeInt64(2, this.startTime);
        }

        if (this.endTime != null) {
            output.writeInt64(3, this.endTime);
        }

        if (this.receivedBytes != null) {
            output.writeInt64(4, this.receivedBytes);
        }

        if (this.sentBytes != null) {
            output.writeInt64(5, this.sentBytes);
        }

        super.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // Each size added here must mirror the matching write in writeTo, or the computed size
        // will disagree with the bytes written.
        if (this.source != null && this.source != null) {
            size += CodedOutputWriter
            .computeInt32Size(1, this
            .source.value);
        }

        if (this.startTime != null) {
            size += CodedOutputWriter
            .computeInt64Size(2, this
            .startTime);
        }

        if (this.endTime != null) {
            size += CodedOutputWriter
            .computeInt64Size(3, ((Long)this
            .endTime).longValue());
        }

        if (this.receivedBytes != null) {
            size += CodedOutputWriter
            .computeInt64Size(4, ((Long)this
            .receivedBytes).longValue());
        }

        if (this.sentBytes != null) {
            size += CodedOutputWriter
            .computeInt64Size(5, ((Long)this
            .sentBytes).longValue());
        }

        return size;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputReader input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input has no more fields.
            if (tag != 0) {
                // Each tag is the field number shifted left three bits plus wire type 0 for
                // varints, so 8 is field 1, 16 field 2, and 40 (5 × 8) is field 5.
                switch (tag) {
                    case 8:
                        // The position is saved before the read, so a value outside the known enum
                        // range can be stored as unknown data and not dropped.
                        int oldPos = input.markPosition();
                        int enumValue = input.readEnum();

                        // Only values 0 to 3 map to a ConnectionType; a value such as 7 leaves
                        // source unchanged.
                        if (enumValue == 0 || enumValue == 1 || enumValue == 2 || enumValue == 3) {
                            this.source = ConnectionType.fromValue(enumValue);
                        } else {
                            input.storeUnknownEnum(oldPos, input.lastTag);
                            parseUnknownField(input, tag);
                        }
                        break;

                    case 16:
                        this.startTime = input.readInt64();
                        break;

                    case 24:
                        this.endTime = input.readInt64();
                        break;

                    case 32:
                        this.receivedBytes = input.readInt64();
                        break;

                    case 40:
                        this.sentBytes = input.readInt64();
                        break;

                    default:
                        // Fields the superclass accepts are consumed and the loop goes on; when it
                        // returns false, parsing stops and returns the message as read so far.
                        if (super.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
                continue;
            }
            return this;
        }
    }
}
