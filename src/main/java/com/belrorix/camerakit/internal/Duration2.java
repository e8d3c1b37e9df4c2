/*
 * Serializes and parses one protobuf-style message whose field layout is fixed at construction by
 * kind. getSerializedSize, writeTo and mergeFrom agree on that layout. Kind 4 writes seconds,
 * nanos and offset only when they are non-zero. Other kinds write value and otherValue only when
 * their bitField bit is set, so an explicitly set zero still round-trips for them. mergeFrom reads
 * tags until 0 and hands unrecognized ones to parseUnknownField. The base class's part is counted
 * first in the size and written last in writeTo.
 */
package com.belrorix.camerakit.internal;

// Stands for the SDK's merged duration-like messages (kind-chosen). Field numbers are this program's
// own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Merged message. Kinds 0-3 hold two int values: value (field 1, bitField bit 1) and otherValue
 * (field 2, bitField bit 2). Kind 4 is a duration: seconds (field 1), nanos (field 2) and offset
 * (field 3), each written when non-zero; cachedSize is its last computed size (-1: none).
 */
public final class Duration2 extends NanoMessage {
    public final int kind;
    public int bitField;
    public int value;
    public int otherValue;
    public long seconds;
    public int nanos;
    public int offset;
    public int cachedSize = -1;

    public Duration2(int kind) {
        this.kind = kind;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        // Starts from the base class's size, so that what super.writeTo writes is counted along
        // with each field added below.
        int size = super.getSerializedSize();
        if (this.kind == 4) {
            if (this.seconds != 0) {
                size += ProtoWriter.computeInt64Size(1, this.seconds);
            }
            if (this.nanos != 0) {
                size += ProtoWriter.computeInt32Size(2, this.nanos);
            }
            if (this.offset != 0) {
                size += ProtoWriter.computeInt32Size(3, this.offset);
            }
            // Only the kind 4 path stores its result in cachedSize; the other kinds leave
            // cachedSize unchanged.
            this.cachedSize = size;
            return size;
        }
        if ((this.bitField & 1) != 0) {
            size += ProtoWriter.computeInt32Size(1, this.value);
        }
        if ((this.bitField & 2) != 0) {
            size += ProtoWriter.computeInt32Size(2, this.otherValue);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left by 3, ORed with wire type 0 (varint). So 8
            // is field 1, 16 is field 2 and 24 is field 3, and a tag of 0 ends the loop.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    if (this.kind == 4) {
                        this.seconds = input.readInt64();
                    } else {
                        this.value = input.readInt32();
                        // Setting the bit marks the field as present, so writeTo emits it even
                        // when the value read was 0.
                        this.bitField |= 1;
                    }
                    break;
                case 16:
                    if (this.kind == 4) {
                        this.nanos = input.readInt32();
                    } else {
                        this.otherValue = input.readInt32();
                        this.bitField |= 2;
                    }
                    break;
                case 24:
                    if (this.kind == 4) {
                        this.offset = input.readInt32();
                        break;
                    }
                    // Field 3 exists only for kind 4. For the other kinds it is handed to
                    // parseUnknownField like any unrecognized tag, and a false return ends parsing
                    // and returns this.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.kind == 4) {
            // Example: seconds 5 with nanos and offset 0 writes only field 1 as two bytes, tag 8
            // and then varint 5, matching the size computed above.
            if (this.seconds != 0) {
                output.writeInt64(1, this.seconds);
            }
            if (this.nanos != 0) {
                // writeTag(2, 0) produces tag 16, which mergeFrom reads back as case 16.
                output.writeTag(2, 0);
                output.writeInt32NoTag(this.nanos);
            }
            if (this.offset != 0) {
                output.writeTag(3, 0);
                output.writeInt32NoTag(this.offset);
            }
        } else {
            if ((this.bitField & 1) != 0) {
                output.writeTag(1, 0);
                output.writeInt32NoTag(this.value);
            }
            if ((this.bitField & 2) != 0) {
                output.writeTag(2, 0);
                output.writeInt32NoTag(this.otherValue);
            }
        }
        super.writeTo(output);
    }
}
