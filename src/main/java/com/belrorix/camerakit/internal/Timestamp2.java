package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Message with one optional 64-bit value (field 1). Bit 1 of bitField records that it is set; every
 * kind encodes and parses the same way.
 */
public final class Timestamp2 extends NanoMessage {
    public final int kind;
    public int bitField;
    public long value;

    public Timestamp2(int kind) {
        this.kind = kind;
        this.bitField = 0;
        this.value = 0L;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        return (this.bitField & 1) != 0 ? size + ProtoWriter.computeInt64Size(1, this.value) : size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.value = input.readInt64();
                this.bitField |= 1;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if ((this.bitField & 1) != 0) {
            output.writeInt64(1, this.value);
        }
        super.writeTo(output);
    }
}
