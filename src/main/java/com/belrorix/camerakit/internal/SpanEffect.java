/*
 * Reads, sizes and writes one protocol-buffer message: mergeFrom fills the arrays and booleans
 * from a coded input and sets a presence bit in flags for each boolean it reads. getSerializedSize
 * and writeTo walk the same fields in the same order and emit a boolean only when its bit is set.
 * Repeated fields grow by one element per tag read. Null strings are skipped by both sizing and
 * writing, so the two agree.
 */
package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Message with repeated names (field 1), values (field 2) and defaultNames (field 3), and the
 * optional flags enabled (4), visible (5) and persistent (6), whose presence bits 1, 2 and 4 are
 * kept in flags.
 */
public final class SpanEffect extends NanoMessage {
    /**
     * Presence bits are 1 for enabled, 2 for visible and 4 for persistent; a boolean whose bit is
     * clear is neither sized nor written, even when it is true.
     */
    public int flags;
    public String[] names;
    public int[] values;
    public String[] defaultNames;
    public boolean enabled;
    public boolean visible;
    public boolean persistent;

    public SpanEffect() {
        this.flags = 0;
        this.names = EmptyArrays.EMPTY_STRINGS;
        this.values = EmptyArrays.EMPTY_VALUES;
        this.defaultNames = EmptyArrays.EMPTY_STRINGS;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        size += stringsSize(1, this.names);
        if (this.values != null) {
            // Each value carries its own tag, matching writeTo; for example values {1, 300} cost
            // 1+1 plus 1+2, five bytes.
            for (int value : this.values) {
                size += ProtoWriter.computeInt32Size(2, value);
            }
        }
        size += stringsSize(3, this.defaultNames);
        // A bool is its tag and one byte.
        if ((this.flags & 1) != 0) {
            // For fields 4 to 6 the tag is one byte, so each set flag adds two bytes.
            size += ProtoWriter.computeTagSize(4) + 1;
        }
        if ((this.flags & 2) != 0) {
            size += ProtoWriter.computeTagSize(5) + 1;
        }
        if ((this.flags & 4) != 0) {
            size += ProtoWriter.computeTagSize(6) + 1;
        }
        return size;
    }

    private static int stringsSize(int fieldNumber, String[] strings) {
        int size = 0;
        if (strings != null) {
            for (String string : strings) {
                // Null entries are skipped here and in writeStrings, so the computed size matches
                // what is written.
                if (string != null) {
                    size += ProtoWriter.computeStringSize(fieldNumber, string);
                }
            }
        }
        return size;
    }

    private static String[] append(String[] strings, String string) {
        int length = strings == null ? 0 : strings.length;
        // Each append copies the whole array into one a slot longer; reading three names yields
        // arrays of length 1, 2 and 3 in turn.
        String[] grown = new String[length + 1];
        if (length != 0) {
            System.arraycopy(strings, 0, grown, 0, length);
        }
        grown[length] = string;
        return grown;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 ends the read and returns this message as filled so far.
                case 0:
                    return this;
                // A tag is field number times eight plus wire type: 10 and 26 are fields 1 and 3
                // length-delimited, and 16, 32, 40 and 48 are fields 2, 4, 5 and 6 as varints.
                case 10:
                    this.names = append(this.names, input.readString());
                    break;
                case 16: {
                    int length = this.values == null ? 0 : this.values.length;
                    int[] grown = new int[length + 1];
                    if (length != 0) {
                        System.arraycopy(this.values, 0, grown, 0, length);
                    }
                    grown[length] = input.readInt32();
                    this.values = grown;
                    break;
                }
                case 26:
                    this.defaultNames = append(this.defaultNames, input.readString());
                    break;
                case 32:
                    this.enabled = input.readBool();
                    // Setting the bit is what makes writeTo emit the field again, even when the
                    // value read was false.
                    this.flags |= 1;
                    break;
                case 40:
                    this.visible = input.readBool();
                    this.flags |= 2;
                    break;
                case 48:
                    this.persistent = input.readBool();
                    this.flags |= 4;
                    break;
                default:
                    // When parseUnknownField declines a tag, reading stops and the message so far
                    // is returned.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        writeStrings(output, 1, this.names);
        if (this.values != null) {
            for (int value : this.values) {
                // Wire type 0 is varint; each value gets its own tag, matching the per-value
                // sizing.
                output.writeTag(2, 0);
                output.writeInt32NoTag(value);
            }
        }
        writeStrings(output, 3, this.defaultNames);
        if ((this.flags & 1) != 0) {
            output.writeBool(4, this.enabled);
        }
        if ((this.flags & 2) != 0) {
            output.writeBool(5, this.visible);
        }
        if ((this.flags & 4) != 0) {
            output.writeBool(6, this.persistent);
        }
        // The superclass write runs after the known fields, so whatever it writes follows them.
        super.writeTo(output);
    }

    private static void writeStrings(ProtoWriter output, int fieldNumber, String[] strings) {
        if (strings != null) {
            for (String string : strings) {
                if (string != null) {
                    output.writeTag(fieldNumber, 2);
                    output.writeString(string);
                }
            }
        }
    }
}
