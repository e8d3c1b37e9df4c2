// Stands for the camera SDK's wrapped config content message (ConfigValue case 6). Field numbers are
// this program's own (no maker's server is reachable): content is field 1.
package com.belrorix.camerakit.internal;

/**
 * The raw bytes of a wrapped config value; written when not empty.
 */
public final class WrappedValue extends NanoMessage {
    public byte[] content;

    public WrappedValue() {
        this.content = new byte[0];
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (this.content.length != 0) {
            size += ProtoWriter.computeBytesSize(1, this.content);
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
                this.content = input.readBytes();
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.content.length != 0) {
            output.writeBytes(1, this.content);
        }
        super.writeTo(output);
    }
}
