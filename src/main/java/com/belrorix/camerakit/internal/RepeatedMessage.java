package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/** Merged message holding a repeated list of entries (field 1); every kind encodes and parses the same way. */
public final class RepeatedMessage extends NanoMessage {
    public final int kind;
    public ValueEntry[] entries;

    public RepeatedMessage(int kind) {
        this.kind = kind;
        this.entries = ValueEntry.emptyArray();
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.entries != null) {
            for (ValueEntry entry : this.entries) {
                if (entry != null) {
                    size += ProtoWriter.computeMessageSize(1, entry);
                }
            }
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
                // Each occurrence of field 1 appends one entry.
                int length = this.entries == null ? 0 : this.entries.length;
                ValueEntry[] grown = new ValueEntry[length + 1];
                if (length != 0) {
                    System.arraycopy(this.entries, 0, grown, 0, length);
                }
                ValueEntry entry = new ValueEntry();
                input.readMessage(entry);
                grown[length] = entry;
                this.entries = grown;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.entries != null) {
            for (ValueEntry entry : this.entries) {
                if (entry != null) {
                    output.writeMessage(1, entry);
                }
            }
        }
        super.writeTo(output);
    }
}
