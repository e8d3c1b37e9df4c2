/*
 * Protocol buffer message with an optional string name (field 1) and an optional bytes payload
 * (field 2), each tracked by a presence bit in bitField.
 */
package com.belrorix.camerakit.internal;

public final class NamedPayloadMessage extends NanoMessage {
    public String name;
    public int bitField;
    public byte[] payload;

    @Override // com.belrorix.camerakit.internal.NanoMessage
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int i = input.readTag();
            if (i != 0) {
                // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2), and tag 18
                // is field 2 ((2 << 3) | 2); a tag of 0 marks the end of input.
                if (i == 10) {
                    this.name = input.readString();
                    this.bitField |= 1;
                } else if (i != 18) {
                    // Parsing stops when the unknown-field handler returns false, and the fields
                    // read so far are kept.
                    if (!parseUnknownField(input, i)) {
                        return this;
                    }
                } else {
                    this.payload = input.readBytes();
                    this.bitField |= 2;
                }
            } else {
                return this;
            }
        }
    }

    @Override // com.belrorix.camerakit.internal.NanoMessage
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        int i = this.bitField;
        // Only fields whose presence bit is set are counted, which matches what writeTo emits.
        if ((i & 1) != 0) {
            size += ProtoWriter.computeStringSize(1, this.name);
        }
        return (i & 2) != 0 ? size + ProtoWriter.computeBytesSize(2, this.payload) : size;
    }

    @Override // com.belrorix.camerakit.internal.NanoMessage
    public final void writeTo(ProtoWriter output) {
        int i = this.bitField;
        String str = this.name;
        if ((i & 1) != 0) {
            output.writeTag(1, 2);
            output.writeString(str);
        }
        byte[] bArr = this.payload;
        if ((i & 2) != 0) {
            output.writeBytes(2, bArr);
        }
        super.writeTo(output);
    }
}
