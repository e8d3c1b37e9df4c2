package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Merged range message (kinds 0-2 share one form): one int value (field 1); bit 1 of bitField
 * records that the value is set.
 */
public final class Range2 extends NanoMessage {
    public final int kind;
    public int bitField;
    public int value;

    public Range2(int kind) {
        this.kind = kind;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        return (this.bitField & 1) != 0 ? size + ProtoWriter.computeInt32Size(1, this.value) : size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.value = input.readInt32();
                    this.bitField |= 1;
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
        if ((this.bitField & 1) != 0) {
            output.writeTag(1, 0);
            output.writeInt32NoTag(this.value);
        }
        super.writeTo(output);
    }
}
