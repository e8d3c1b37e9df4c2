package com.belrorix.camerakit.internal;

/** Message with no fields of its own: it keeps only the unknown fields it reads and writes them back. */
public final class FadeEffect extends NanoMessage {

    public FadeEffect() {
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
