/*
 * Holds a protobuf message with presence bits: getSerializedSize, mergeFrom and writeTo all
 * consult bitField. A field counts as set only after mergeFrom reads it or a caller sets both the
 * field and its bit. thumbnail is the exception and counts as present whenever it is non-null.
 * Field numbers are label 2, data 3, thumbnail 5, timestamp 6, flag 7, mode 8, title 9 and
 * description 10. The superclass's size and output are added after these fields.
 */
package com.belrorix.camerakit.internal;

public final class ProtoPayload extends NanoMessage {
    /**
     * Presence bits: 0x1 timestamp, 0x2 flag, 0x4 label, 0x8 data, 0x10 title, 0x20 description,
     * 0x40 mode.
     */
    public int bitField;
    public String label;
    public byte[] data;
    public Duration2 thumbnail;
    public long timestamp;
    public int flag;
    public int mode;
    public String title;
    public String description;

    @Override
    public final int getSerializedSize() {
        int n = super.getSerializedSize();

        if ((bitField & 0x4) != 0)
            n += ProtoWriter.computeStringSize(2, label);
        if ((bitField & 0x8) != 0)
            n += ProtoWriter.computeBytesSize(3, data);
        if (thumbnail != null)
            n += ProtoWriter.computeMessageSize(5, thumbnail);
        if ((bitField & 0x1) != 0)
            n += ProtoWriter.computeInt64Size(6, timestamp);
        if ((bitField & 0x2) != 0)
            n += ProtoWriter.computeInt32Size(7, flag);
        if ((bitField & 0x40) != 0)
            n += ProtoWriter.computeInt32Size(8, mode);
        if ((bitField & 0x10) != 0)
            n += ProtoWriter.computeStringSize(9, title);
        if ((bitField & 0x20) != 0)
            n += ProtoWriter.computeStringSize(10, description);

        return n;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput ci) throws InvalidMessageException {
        while (true) {
            int tag = ci.readTag();
            // Tag 0 marks the end of the input.
            if (tag == 0)
                return this;

            // Each tag is (field number << 3) | wire type, e.g. 18 = 2<<3|2 for the
            // length-delimited label and 48 = 6<<3|0 for the varint timestamp.
            if (tag == 18) {
                label = ci.readString();
                bitField |= 0x4;
            } else if (tag == 26) {
                data = ci.readBytes();
                bitField |= 0x8;
            } else if (tag == 42) {
                // The thumbnail is created with zeroed fields and cachedSize -1 only when first
                // seen; a repeated field 5 merges into the existing message.
                if (thumbnail == null) {
                    Duration2 duration = new Duration2(4);
                    duration.seconds = 0;
                    duration.nanos = 0;
                    duration.offset = 0;
                    duration.unknownFields = null;
                    duration.cachedSize = -1;
                    thumbnail = duration;
                }
                ci.readMessage(thumbnail);
            } else if (tag == 48) {
                timestamp = ci.readInt64();
                bitField |= 0x1;
            } else if (tag == 56) {
                int val = ci.readInt32();
                // flag accepts only 0 or 1 and mode only 0 to 11; an out-of-range value is read
                // and dropped, leaving the field and its bit unchanged.
                if (val == 0 || val == 1) {
                    flag = val;
                    bitField |= 0x2;
                }
            } else if (tag == 64) {
                int val = ci.readInt32();
                if (val >= 0 && val <= 11) {
                    mode = val;
                    bitField |= 0x40;
                }
            } else if (tag == 74) {
                title = ci.readString();
                bitField |= 0x10;
            } else if (tag == 82) {
                description = ci.readString();
                bitField |= 0x20;
            } else {
                // Unknown tags are handed to the superclass; when it returns false, parsing stops
                // and the message is returned as read so far.
                if (!parseUnknownField(ci, tag))
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter out) {
        if ((bitField & 0x4) != 0) {
            String s = label;
            // writeTag(2, 2) writes field 2 with wire type 2 before the string; the flag and mode
            // fields below use wire type 0.
            out.writeTag(2, 2);
            out.writeString(s);
        }

        if ((bitField & 0x8) != 0)
            out.writeBytes(3, data);

        if (thumbnail != null)
            out.writeMessage(5, thumbnail);

        if ((bitField & 0x1) != 0)
            out.writeInt64(6, timestamp);

        if ((bitField & 0x2) != 0) {
            int val = flag;
            out.writeTag(7, 0);
            out.writeInt32NoTag(val);
        }

        if ((bitField & 0x40) != 0) {
            int val = mode;
            out.writeTag(8, 0);
            out.writeInt32NoTag(val);
        }

        if ((bitField & 0x10) != 0) {
            String s = title;
            out.writeTag(9, 2);
            out.writeString(s);
        }

        if ((bitField & 0x20) != 0) {
            String s = description;
            out.writeTag(10, 2);
            out.writeString(s);
        }

        // Superclass output follows all known fields.
        super.writeTo(out);
    }
}
