package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InvalidMessageException;

/**
 * Holds one optional bytes field, field 1, and records whether it is set in bit 0 of presenceBits.
 * mergeFrom reads tags until end of input. getSerializedSize and writeTo include field 1 only when
 * that bit is set, and each hands the rest to NanoMessage. Both branches of every switch on kind
 * run identical code, so kind does not change behavior.
 */
public final class BytesMessage extends NanoMessage {
    public byte[] data;
    public final int kind;
    /**
     * Bit 0 is set whenever data is read from input; the size and write paths test this bit rather
     * than checking data for null.
     */
    public int presenceBits;

    public BytesMessage(int i) {
        super();
        this.kind = i;
    }

    @Override // com.belrorix.camerakit.internal.NanoMessage
    public final int getSerializedSize() {
        switch (this.kind) {
            case 0:
                int serializedSize = super.getSerializedSize();
                // Adds the encoded length of field 1 only when it was marked present, so an unset
                // field contributes 0 bytes.
                return (this.presenceBits & 1) != 0
                        ? serializedSize + ProtoWriter.computeBytesSize(1, this.data)
                        : serializedSize;
            default:
                int serializedSize2 = super.getSerializedSize();
                return (this.presenceBits & 1) != 0
                        ? serializedSize2 + ProtoWriter.computeBytesSize(1, this.data)
                        : serializedSize2;
        }
    }

    @Override // com.belrorix.camerakit.internal.NanoMessage
    public final NanoMessage mergeFrom(CodedInput codedInput)
            throws InvalidMessageException {
        switch (this.kind) {
            case 0:
                while (true) {
                    int tag = codedInput.readTag();
                    // readTag returns 0 at end of input, which ends the merge normally.
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 10 is field number 1 with wire type 2 (length-delimited), since (1 << 3)
                    // | 2 = 10.
                    if (tag == 10) {
                        this.data = codedInput.readBytes();
                        this.presenceBits |= 1;
                        continue;
                    }
                    // Other tags are passed to parseUnknownField; a false result stops the loop
                    // and the message is returned as read so far.
                    if (!parseUnknownField(codedInput, tag)) {
                        break;
                    }
                }
                return this;
            default:
                while (true) {
                    int tag2 = codedInput.readTag();
                    if (tag2 == 0) {
                        return this;
                    }
                    if (tag2 == 10) {
                        this.data = codedInput.readBytes();
                        this.presenceBits |= 1;
                        continue;
                    }
                    if (!parseUnknownField(codedInput, tag2)) {
                        break;
                    }
                }
                return this;
        }
    }

    @Override // com.belrorix.camerakit.internal.NanoMessage
    public final void writeTo(ProtoWriter protoWriter) {
        switch (this.kind) {
            case 0:
                // Field 1 is written only when present, keeping the output consistent with
                // getSerializedSize.
                if ((this.presenceBits & 1) != 0) {
                    protoWriter.writeBytes(1, this.data);
                }
                super.writeTo(protoWriter);
                return;
            default:
                if ((this.presenceBits & 1) != 0) {
                    protoWriter.writeBytes(1, this.data);
                }
                super.writeTo(protoWriter);
                return;
        }
    }
}
