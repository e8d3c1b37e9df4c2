package com.belrorix.camerakit.internal;

/**
 * The SDK's segment message nested in TrackMessage (field 16). No caller sets or reads a field of
 * it, so it holds only what it parses as unknown fields and writes them back unchanged.
 */
public final class SegmentMessage extends NanoMessage {

    public SegmentMessage() {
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
