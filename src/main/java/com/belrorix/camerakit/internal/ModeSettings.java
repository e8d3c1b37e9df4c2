/*
 * A two-field message that sizes, parses and writes itself. It uses bitField0 to record which
 * fields are present, so only those fields are counted and written.
 */
package com.belrorix.camerakit.internal;

public final class ModeSettings extends NanoMessage {
    /**
     * Bit 1 marks enabled as set, and bit 2 marks mode as set.
     */
    public int bitField0;
    public boolean enabled;
    public int mode;

    @Override
    public final int getSerializedSize() {
        int i;
        int serializedSize = super.getSerializedSize();
        if ((this.bitField0 & 1) != 0) {
            serializedSize = Checks.addBoolFieldSize(1, serializedSize);
        }
        if ((this.bitField0 & 2) != 0) {
            i = ProtoWriter.computeInt32Size(2, this.mode) + serializedSize;
        } else {
            i = serializedSize;
        }
        return i;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput codedInput) throws InvalidMessageException {
        int readTag;
        while (true) {
            readTag = codedInput.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.enabled = codedInput.readBool();
                this.bitField0 |= 1;
            } else if (readTag == 16) {
                int readEnum = codedInput.readEnum();
                // Values outside 0 to 4 are dropped without setting bit 2, which leaves any
                // earlier mode in place.
                if (readEnum == 0 || readEnum == 1 || readEnum == 2 || readEnum == 3 || readEnum == 4) {
                    this.mode = readEnum;
                    this.bitField0 |= 2;
                }
            } else if (!parseUnknownField(codedInput, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        if ((this.bitField0 & 1) != 0) {
            protoWriter.writeBool(1, this.enabled);
        }
        if ((this.bitField0 & 2) != 0) {
            int i = this.mode;
            protoWriter.writeTag(2, 0);
            protoWriter.writeInt32NoTag(i);
        }
        // Base-class content is written after the known fields.
        super.writeTo(protoWriter);
    }
}
