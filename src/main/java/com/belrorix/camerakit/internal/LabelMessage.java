package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Message with one optional string, label (field 1). Bit 1 of flags records that it is set; every
 * kind encodes and parses the same way.
 */
public final class LabelMessage extends NanoMessage {
    public final int kind;
    public int flags;
    public String label;

    public LabelMessage(int kind) {
        this.kind = kind;
        this.flags = 0;
        this.label = "";
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        return (this.flags & 1) != 0 ? size + ProtoWriter.computeStringSize(1, this.label) : size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.label = input.readString();
                this.flags |= 1;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if ((this.flags & 1) != 0) {
            output.writeTag(1, 2);
            output.writeString(this.label);
        }
        super.writeTo(output);
    }
}
