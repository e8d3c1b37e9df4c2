package com.belrorix.camerakit.internal;

/**
 * Merged item message (kinds 0 and 2): its users only read it from the wire and write it back, so
 * it keeps what it reads as unknown fields.
 */
public final class Item2 extends NanoMessage {
    public final int kind;

    public Item2(int kind) {
        this.kind = kind;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
