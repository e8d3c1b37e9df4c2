// Stands for the SDK's small effect message (MessageEnvelope's name, meta and tag references and its case-6 payload): a text and an optional child.
// Field numbers are this program's own (no maker's server is reachable): text 1, child 2.
package com.belrorix.camerakit.internal;

/**
 * kind is copied into each child that mergeFrom creates, so a whole parsed tree shares the root's
 * kind.
 */
public final class BorderEffect extends NanoMessage {
    public final int kind;
    public int bitField;
    public String text = "";
    public BorderEffect child;

    public BorderEffect() {
        this(0);
    }

    public BorderEffect(int kind) {
        this.kind = kind;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        // An empty text counts as absent in both the size and writeTo, so the two always agree.
        if (!this.text.isEmpty()) {
            size += ProtoWriter.computeStringSize(1, this.text);
        }
        if (this.child != null) {
            size += ProtoWriter.computeMessageSize(2, this.child);
        }
        return size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Bit 0 of bitField is set even
                // when the string read is empty.
                case 10:
                    this.text = input.readString();
                    this.bitField |= 1;
                    break;
                case 18:
                    // A repeated child field merges into the existing child instead of replacing
                    // it.
                    if (this.child == null) {
                        this.child = new BorderEffect(this.kind);
                    }
                    input.readMessage(this.child);
                    break;
                default:
                    // When parseUnknownField returns false, parsing stops and the message merged
                    // so far is returned.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (!this.text.isEmpty()) {
            // writeTag(1, 2) produces the same tag 10 that mergeFrom reads for the text.
            output.writeTag(1, 2);
            output.writeString(this.text);
        }
        if (this.child != null) {
            output.writeMessage(2, this.child);
        }
        // The superclass part is written after this message's own fields.
        super.writeTo(output);
    }
}
