// The camera SDK's merged source/target/origin message of a track message (kind-chosen). No caller sets or reads a
// field of it, so it declares none: whatever fields it is read with are kept as unknown fields and written back.
package com.belrorix.camerakit.internal;

public final class SourceMessage extends NanoMessage {
    public final int kind;

    public SourceMessage(int kind) {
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
