package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Message with an optional tag (field 1), label (field 2) and code (field 3). Bits 1, 2 and 4 of
 * flags record which of them are set; every kind encodes and parses the same way.
 */
public final class TaggedMessage extends NanoMessage {
    private static volatile TaggedMessage[] emptyArray;
    public final int kind;
    public int flags;
    public String tag;
    public String label;
    public int code;

    public TaggedMessage(int kind) {
        this.kind = kind;
        this.flags = 0;
        this.tag = "";
        this.label = "";
        this.code = 0;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    /** The shared empty array, created once under the common lock. */
    public static TaggedMessage[] emptyArray() {
        if (emptyArray == null) {
            synchronized (LazyInit.LOCK) {
                if (emptyArray == null) {
                    emptyArray = new TaggedMessage[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if ((this.flags & 1) != 0) {
            size += ProtoWriter.computeStringSize(1, this.tag);
        }
        if ((this.flags & 2) != 0) {
            size += ProtoWriter.computeStringSize(2, this.label);
        }
        return (this.flags & 4) != 0 ? size + ProtoWriter.computeInt32Size(3, this.code) : size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.tag = input.readString();
                this.flags |= 1;
            } else if (readTag == 18) {
                this.label = input.readString();
                this.flags |= 2;
            } else if (readTag == 24) {
                this.code = input.readInt32();
                this.flags |= 4;
            } else if (!parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if ((this.flags & 1) != 0) {
            output.writeTag(1, 2);
            output.writeString(this.tag);
        }
        if ((this.flags & 2) != 0) {
            output.writeTag(2, 2);
            output.writeString(this.label);
        }
        if ((this.flags & 4) != 0) {
            output.writeTag(3, 0);
            output.writeInt32NoTag(this.code);
        }
        super.writeTo(output);
    }
}
