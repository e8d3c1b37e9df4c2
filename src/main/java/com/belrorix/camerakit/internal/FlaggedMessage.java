/*
 * Message with four optional fields: a bool as field 1, strings as fields 2 and 3, and an int32 as
 * field 4. Presence is tracked in bitField bits 1, 2, 4 and 8. mergeFrom sets each field's bit as
 * it reads that field, and getSerializedSize and writeTo only count or write fields whose bit is
 * set, so sizing and writing agree. The base class size is the starting count, and the base class
 * output is written after the known fields.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.InvalidMessageException;

public final class FlaggedMessage extends NanoMessage {
    public int bitField;
    public boolean enabled;
    public String name;
    public int mode;
    public String value;

    @Override
    public final int getSerializedSize() {
        int serializedSize = super.getSerializedSize();
        if ((this.bitField & 1) != 0) {
            serializedSize = Preconditions.computeBoolSize(1, serializedSize);
        }
        if ((this.bitField & 2) != 0) {
            serializedSize += ProtoWriter.computeStringSize(2, this.name);
        }
        if ((this.bitField & 4) != 0) {
            serializedSize += ProtoWriter.computeStringSize(3, this.value);
        }
        if ((this.bitField & 8) != 0) {
            return ProtoWriter.computeInt32Size(4, this.mode) + serializedSize;
        }
        return serializedSize;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 18 and 26 are fields 2 and 3 as length-delimited, 32 is field 4 as a
            // varint, and 0 ends the input.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.enabled = input.readBool();
                this.bitField |= 1;
            } else if (readTag == 18) {
                this.name = input.readString();
                this.bitField |= 2;
            } else if (readTag == 26) {
                this.value = input.readString();
                this.bitField |= 4;
            } else if (readTag == 32) {
                int readInt32 = input.readInt32();
                // only the known enum values 0..3 are kept
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    // A value such as 7 never gets here, so mode and bit 8 keep their earlier
                    // state; the value is read and dropped rather than kept as an unknown field.
                    this.mode = readInt32;
                    this.bitField |= 8;
                }
            } else if (!parseUnknownField(input, readTag)) {
                // When parseUnknownField returns false, parsing stops and the fields read so far
                // stay in place.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter writer) {
        if ((this.bitField & 1) != 0) {
            writer.writeBool(1, this.enabled);
        }
        if ((this.bitField & 2) != 0) {
            String str = this.name;
            // Field 2 with wire type 2 is the same tag 18 that mergeFrom matches, so a written
            // message reads back into the same fields.
            writer.writeTag(2, 2);
            writer.writeString(str);
        }
        if ((this.bitField & 4) != 0) {
            String str2 = this.value;
            writer.writeTag(3, 2);
            writer.writeString(str2);
        }
        if ((this.bitField & 8) != 0) {
            int i = this.mode;
            // Wire type 0 (varint) with field 4 gives tag 32, matching the mode branch of
            // mergeFrom.
            writer.writeTag(4, 0);
            writer.writeInt32NoTag(i);
        }
        super.writeTo(writer);
    }
}
