/*
 * Protobuf message with two uint64 timestamps and a boolean, each serialized only when its
 * presenceBits flag is set. mergeFrom sets a field's bit as it reads that field, and
 * getSerializedSize and writeTo test the same bits. Assigning a public field directly without
 * setting its bit leaves that field out of the output.
 */
package com.belrorix.camerakit.internal;

public final class TimingFlagsMessage extends ProtoMessage {
    public long firstTimestamp;
    public boolean flag;
    public long secondTimestamp;
    /**
     * Bit 1 marks firstTimestamp (field 1), bit 2 secondTimestamp (field 2), and bit 4 flag (field
     * 3). Example: a value of 5 means the first timestamp and the flag are present.
     */
    public int presenceBits = 0;

    @Override
    public final int getSerializedSize() {
        int a = super.getSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            a += ProtoWriter.computeUInt64Size(1, this.firstTimestamp);
        }
        if ((this.presenceBits & 2) != 0) {
            a += ProtoWriter.computeUInt64Size(2, this.secondTimestamp);
        }
        return (this.presenceBits & 4) != 0 ? Preconditions.computeBoolFieldSize(3, a) : a;
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; any other tag goes to
            // parseUnknownField.
            if (readTag == 8) {
                this.firstTimestamp = input.readUInt64();
                this.presenceBits |= 1;
            } else if (readTag != 16) {
                if (readTag != 24) {
                    if (!parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    this.flag = input.readBool();
                    this.presenceBits |= 4;
                }
            } else {
                this.secondTimestamp = input.readUInt64();
                this.presenceBits |= 2;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        if ((this.presenceBits & 1) != 0) {
            protoWriter.writeUInt64(1, this.firstTimestamp);
        }
        if ((this.presenceBits & 2) != 0) {
            protoWriter.writeUInt64(2, this.secondTimestamp);
        }
        if ((this.presenceBits & 4) != 0) {
            protoWriter.writeBool(3, this.flag);
        }
        super.writeTo(protoWriter);
    }
}
