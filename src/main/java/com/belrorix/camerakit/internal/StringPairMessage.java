package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Message with two strings, first (field 1) and second (field 2); each is written when it is not
 * empty. Every kind encodes and parses the same way.
 */
public final class StringPairMessage extends NanoMessage {
    public final int kind;
    public String first;
    public String second;

    public StringPairMessage(int kind) {
        this.kind = kind;
        this.first = "";
        this.second = "";
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (!this.first.isEmpty()) {
            size += ProtoWriter.computeStringSize(1, this.first);
        }
        if (!this.second.isEmpty()) {
            size += ProtoWriter.computeStringSize(2, this.second);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.first = input.readString();
            } else if (tag == 18) {
                this.second = input.readString();
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (!this.first.isEmpty()) {
            output.writeTag(1, 2);
            output.writeString(this.first);
        }
        if (!this.second.isEmpty()) {
            output.writeTag(2, 2);
            output.writeString(this.second);
        }
        super.writeTo(output);
    }
}
