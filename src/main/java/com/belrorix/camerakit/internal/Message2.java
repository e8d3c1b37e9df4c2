package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Merged message with a repeated int list, values (field 1), and an optional string, text (field
 * 2). Bit 1 of flags records that text is set; every kind encodes and parses the same way.
 */
public final class Message2 extends NanoMessage {
    public final int kind;
    public int flags;
    public int[] values;
    public String text;

    public Message2(int kind) {
        this.kind = kind;
        this.flags = 0;
        this.values = EmptyArrays.EMPTY_VALUES;
        this.text = "";
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.values != null) {
            for (int value : this.values) {
                size += ProtoWriter.computeInt32Size(1, value);
            }
        }
        return (this.flags & 1) != 0 ? size + ProtoWriter.computeStringSize(2, this.text) : size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int length = this.values == null ? 0 : this.values.length;
                int[] grown = new int[length + 1];
                if (length != 0) {
                    System.arraycopy(this.values, 0, grown, 0, length);
                }
                grown[length] = input.readInt32();
                this.values = grown;
            } else if (tag == 18) {
                this.text = input.readString();
                this.flags |= 1;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.values != null) {
            for (int value : this.values) {
                output.writeTag(1, 0);
                output.writeInt32NoTag(value);
            }
        }
        if ((this.flags & 1) != 0) {
            output.writeTag(2, 2);
            output.writeString(this.text);
        }
        super.writeTo(output);
    }
}
