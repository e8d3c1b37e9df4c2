// Stands for the SDK's effect metadata message (PlainEffect's field 3): raw extra bytes and an optional nested metadata message.
// Field numbers are this program's own (no maker's server is reachable): extra 1, metadata 2.
package com.belrorix.camerakit.internal;

/**
 * The metadata field is this same class, so metadata messages can nest to any depth.
 */
public final class ScaleEffect extends NanoMessage {
    public final int kind;
    public byte[] extra = Checks.EMPTY_BYTES;
    public ScaleEffect metadata;

    public ScaleEffect(int kind) {
        this.kind = kind;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // An empty extra is neither counted here nor written by writeTo. The size must match
        // exactly what writeTo emits.
        if (this.extra.length != 0) {
            size += ProtoWriter.computeBytesSize(1, this.extra);
        }
        if (this.metadata != null) {
            size += ProtoWriter.computeMessageSize(2, this.metadata);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 ends the loop and marks the end of the input.
                case 0:
                    return this;
                // 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and 18 is field
                // 2 with the same wire type (2 << 3 | 2).
                case 10:
                    this.extra = input.readBytes();
                    break;
                case 18:
                    // A repeated field 2 merges into the metadata already read instead of
                    // replacing it. A newly created nested message takes this message's kind.
                    if (this.metadata == null) {
                        this.metadata = new ScaleEffect(this.kind);
                    }
                    input.readMessage(this.metadata);
                    break;
                default:
                    // Other tags go to parseUnknownField. When it answers false, parsing stops and
                    // this message is returned as it stands.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.extra.length != 0) {
            output.writeBytes(1, this.extra);
        }
        if (this.metadata != null) {
            output.writeMessage(2, this.metadata);
        }
        super.writeTo(output);
    }
}
