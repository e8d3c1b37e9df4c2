/*
 * Protocol-buffer style message with four fields: an enum mode (field 1), two nested messages
 * (fields 2 and 3) and a string label (field 4). Bit 0 of bitField marks mode as present and bit 1
 * marks label; the nested messages count as present when non-null. getSerializedSize, writeTo and
 * mergeFrom follow the same presence rules, and writeTo emits the superclass part after the known
 * fields.
 */
package com.belrorix.camerakit.internal;

public final class SerializedMessage extends Effect {
    public int bitField;
    public int mode;
    public String label;
    public FieldMessage primary;
    public FieldMessage secondary;

    @Override
    public final int getSerializedSize() {
        int serializedSize = super.getSerializedSize();
        // Mode is counted only when bit 0 is set, so a mode of 0 set directly without the bit is
        // left out.
        if ((this.bitField & 1) != 0) {
            serializedSize += ProtoWriter.computeInt32Size(1, this.mode);
        }
        if (this.primary != null) {
            serializedSize += ProtoWriter.computeMessageSize(2, this.primary);
        }
        if (this.secondary != null) {
            serializedSize += ProtoWriter.computeMessageSize(3, this.secondary);
        }
        // Label presence depends on bit 1, not on the field being non-null.
        return (this.bitField & 2) != 0 ? serializedSize + ProtoWriter.computeStringSize(4, this.label) : serializedSize;
    }

    @Override
    public final Effect mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input has ended, so the message built so far is returned.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); tags 18, 26 and 34 are fields 2, 3
            // and 4 with wire type 2, length-delimited.
            if (tag == 8) {
                int value = input.readEnum();
                // Values outside the known range are skipped
                if (value != 0 && value != 1 && value != 2) {
                    continue;
                }
                this.mode = value;
                this.bitField |= 1;
                continue;
            }
            if (tag == 18) {
                // The nested message is created once, so a repeated field 2 merges into it rather
                // than replacing it.
                if (this.primary == null) {
                    this.primary = new FieldMessage(0);
                }
                input.readMessage(this.primary);
                continue;
            }
            if (tag == 26) {
                if (this.secondary == null) {
                    this.secondary = new FieldMessage(0);
                }
                input.readMessage(this.secondary);
                continue;
            }
            if (tag == 34) {
                // A later label overwrites an earlier one and sets bit 1.
                this.label = input.readString();
                this.bitField |= 2;
                continue;
            }
            // Other tags go to parseUnknownField; a false result ends the loop and returns the
            // message parsed so far.
            if (!parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        if ((this.bitField & 1) != 0) {
            int mode = this.mode;
            // Field 1 is written with wire type 0, followed by the mode as an int32 value.
            protoWriter.writeTag(1, 0);
            protoWriter.writeInt32NoTag(mode);
        }
        if (this.primary != null) {
            protoWriter.writeMessage(2, this.primary);
        }
        if (this.secondary != null) {
            protoWriter.writeMessage(3, this.secondary);
        }
        if ((this.bitField & 2) != 0) {
            String str = this.label;
            // The label is written as field 4 with wire type 2, followed by its string data.
            protoWriter.writeTag(4, 2);
            protoWriter.writeString(str);
        }
        super.writeTo(protoWriter);
    }
}
