/*
 * Encodes and decodes one protobuf-style message whose size, read and write steps all handle the
 * same fields in the same order, so the computed size matches the written bytes. The kind fixed at
 * construction decides only how field 7 is decoded: as appended nested TaggedMessage entries for
 * kind 3, otherwise as a single string. Field 8 always accumulates strings, and field 9 is tracked
 * through a presence bit so that a zero code can still be written. Fields left at their defaults
 * are skipped on both size and write.
 */
package com.belrorix.camerakit.internal;

// Field numbers are this program's own (no maker's server is reachable; the app only reads back what it writes).

/**
 * Merged options message. Kind 0 uses count (field 1), name (2), value (3), offset (4), data (5)
 * and index (6, default -1); the other kinds use options (7), names (8, repeated strings) and code
 * (9). Kind 3 holds options as repeated TaggedMessage entries, the other kinds as one string. Bit 1
 * of flags records that code is set. A field is written when it differs from its default.
 */
public final class OptionsMessage extends NanoMessage {
    public final int kind;
    public int count;
    public String name;
    public String value;
    public int offset;
    public byte[] data;
    public int index;
    public int flags;
    public Object options;
    public Object names;
    public int code;

    public OptionsMessage(int kind) {
        this.kind = kind;
        // Starts at -1 so that an index that was never set is not written; a decoded 0 still is.
        this.index = -1;
        // Kind 0 leaves options and names null, so neither is counted or written until decoding
        // fills them.
        if (kind == 3) {
            this.options = TaggedMessage.emptyArray();
            this.names = EmptyArrays.EMPTY_STRINGS;
        } else if (kind != 0) {
            this.options = "";
        }
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        // Adds the base size first, then each field under exactly the conditions writeTo uses;
        // changing a condition in one place but not the other makes size and bytes disagree.
        int size = super.getSerializedSize();
        if (this.count != 0) {
            size += ProtoWriter.computeInt32Size(1, this.count);
        }
        if (this.name != null) {
            size += ProtoWriter.computeStringSize(2, this.name);
        }
        if (this.value != null) {
            size += ProtoWriter.computeStringSize(3, this.value);
        }
        if (this.offset != 0) {
            size += ProtoWriter.computeInt32Size(4, this.offset);
        }
        if (this.data != null) {
            size += ProtoWriter.computeBytesSize(5, this.data);
        }
        if (this.index != -1) {
            size += ProtoWriter.computeInt32Size(6, this.index);
        }
        // The runtime type of options chooses the encoding: each non-null array entry counts as
        // one nested message, and a string counts only when it is non-empty.
        if (this.options instanceof TaggedMessage[]) {
            for (TaggedMessage option : (TaggedMessage[]) this.options) {
                if (option != null) {
                    size += ProtoWriter.computeMessageSize(7, option);
                }
            }
        } else if (this.options instanceof String && !((String) this.options).isEmpty()) {
            size += ProtoWriter.computeStringSize(7, (String) this.options);
        }
        if (this.names instanceof String[]) {
            for (String entry : (String[]) this.names) {
                if (entry != null) {
                    size += ProtoWriter.computeStringSize(8, entry);
                }
            }
        }
        // Counted only when bit 1 of flags is set, not when code is non-zero, so a decoded code of
        // 0 is still sent back.
        return (this.flags & 1) != 0 ? size + ProtoWriter.computeInt32Size(9, this.code) : size;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            // Each tag is field number times 8 plus wire type: 8 is field 1 as varint, 18 is field
            // 2 length-delimited, 58 is field 7 length-delimited, 72 is field 9 varint; tag 0 ends
            // the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.count = input.readInt32();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.value = input.readString();
                    break;
                case 32:
                    this.offset = input.readInt32();
                    break;
                case 42:
                    this.data = input.readBytes();
                    break;
                case 48:
                    this.index = input.readInt32();
                    break;
                case 58:
                    if (this.kind == 3) {
                        // Each occurrence of field 7 appends one entry.
                        TaggedMessage[] stored = this.options instanceof TaggedMessage[] ? (TaggedMessage[]) this.options : null;
                        int length = stored == null ? 0 : stored.length;
                        TaggedMessage[] grown = new TaggedMessage[length + 1];
                        if (length != 0) {
                            System.arraycopy(stored, 0, grown, 0, length);
                        }
                        TaggedMessage option = new TaggedMessage(1);
                        input.readMessage(option);
                        grown[length] = option;
                        this.options = grown;
                    } else {
                        // For other kinds a repeated field 7 simply replaces the earlier string,
                        // so the last occurrence wins.
                        this.options = input.readString();
                    }
                    break;
                case 66: {
                    // Names grow by one copy per occurrence whatever the kind; a kind-0 message
                    // starts from null, so the first name gives an array of length 1.
                    String[] stored = this.names instanceof String[] ? (String[]) this.names : null;
                    int length = stored == null ? 0 : stored.length;
                    String[] grown = new String[length + 1];
                    if (length != 0) {
                        System.arraycopy(stored, 0, grown, 0, length);
                    }
                    grown[length] = input.readString();
                    this.names = grown;
                    break;
                }
                case 72:
                    this.code = input.readInt32();
                    // Sets the presence bit that getSerializedSize and writeTo check before
                    // emitting field 9.
                    this.flags |= 1;
                    break;
                default:
                    // Tags the switch does not handle go to the base; a false result stops the
                    // merge and returns what was read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        if (this.count != 0) {
            output.writeTag(1, 0);
            output.writeInt32NoTag(this.count);
        }
        if (this.name != null) {
            output.writeTag(2, 2);
            output.writeString(this.name);
        }
        if (this.value != null) {
            output.writeTag(3, 2);
            output.writeString(this.value);
        }
        if (this.offset != 0) {
            output.writeTag(4, 0);
            output.writeInt32NoTag(this.offset);
        }
        if (this.data != null) {
            // Unlike the other fields, writeBytes takes the field number and writes the tag
            // itself.
            output.writeBytes(5, this.data);
        }
        if (this.index != -1) {
            output.writeTag(6, 0);
            output.writeInt32NoTag(this.index);
        }
        if (this.options instanceof TaggedMessage[]) {
            for (TaggedMessage option : (TaggedMessage[]) this.options) {
                if (option != null) {
                    output.writeMessage(7, option);
                }
            }
        } else if (this.options instanceof String && !((String) this.options).isEmpty()) {
            output.writeTag(7, 2);
            output.writeString((String) this.options);
        }
        if (this.names instanceof String[]) {
            for (String entry : (String[]) this.names) {
                if (entry != null) {
                    output.writeTag(8, 2);
                    output.writeString(entry);
                }
            }
        }
        if ((this.flags & 1) != 0) {
            output.writeTag(9, 0);
            output.writeInt32NoTag(this.code);
        }
        // The base part is written after all known fields, matching the order of
        // getSerializedSize.
        super.writeTo(output);
    }
}
