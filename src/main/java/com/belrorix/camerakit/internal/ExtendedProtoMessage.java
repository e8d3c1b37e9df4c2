/*
 * A protobuf-style message with four optional fields: two int32 values, a boolean and a mode
 * restricted to 0 to 2. Presence bits in hasBits decide what counts. getSerializedSize, mergeFrom
 * and writeTo all test the same bits, so a field is sized and written only once its bit is set.
 * The inherited Effect part is added to the size and written after these four fields.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InvalidMessageException;

public final class ExtendedProtoMessage extends Effect {
    /**
     * Bit 1 marks firstInt, 2 secondInt, 4 flag and 8 mode; a field whose bit is clear is left out
     * of size and output even if it holds a nonzero value.
     */
    public int hasBits;
    public int firstInt;
    public int secondInt;
    public boolean flag;
    public int mode;
    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if ((this.hasBits & 1) != 0) {
            size += ProtoWriter.computeInt32Size(1, this.firstInt);
        }
        if ((this.hasBits & 2) != 0) {
            size += ProtoWriter.computeInt32Size(2, this.secondInt);
        }
        if ((this.hasBits & 4) != 0) {
            size = RuntimeChecks.addBoolSize(3, size);
        }
        return (this.hasBits & 8) != 0 ? size + ProtoWriter.computeInt32Size(4, this.mode) : size;
    }
    @Override
    public final Effect mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Each tag is the field number shifted left three bits plus wire type 0 (varint),
                // so 8 is field 1, 16 field 2, 24 field 3 and 32 field 4.
                if (tag == 8) {
                    this.firstInt = input.readInt32();
                    this.hasBits |= 1;
                } else if (tag == 16) {
                    this.secondInt = input.readInt32();
                    this.hasBits |= 2;
                } else if (tag == 24) {
                    this.flag = input.readBool();
                    this.hasBits |= 4;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // Any other mode is dropped and its bit stays as it was; for example, reading
                    // 5 leaves mode and bit 8 unchanged.
                    if (value == 0 || value == 1 || value == 2) {
                        this.mode = value;
                        this.hasBits |= 8;
                    }
                } else if (!parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }
    @Override
    public final void writeTo(ProtoWriter output) {
        if ((this.hasBits & 1) != 0) {
            output.writeTag(1, 0);
            output.writeInt32NoTag(this.firstInt);
        }
        if ((this.hasBits & 2) != 0) {
            output.writeTag(2, 0);
            output.writeInt32NoTag(this.secondInt);
        }
        if ((this.hasBits & 4) != 0) {
            output.writeBool(3, this.flag);
        }
        if ((this.hasBits & 8) != 0) {
            int value = this.mode;
            output.writeTag(4, 0);
            output.writeInt32NoTag(value);
        }
        super.writeTo(output);
    }
}
