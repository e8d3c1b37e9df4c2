/*
 * Holds one of three fixed two-field wire layouts, chosen by kind, and sizes, parses and writes it
 * with hand-coded protobuf encoding. The untyped extra and items fields change type with kind. For
 * kind 0, extra is a NoneEffect (field 1) and items a ValueEntry array (field 2). For kind 1,
 * items is a ValueEntry array (field 1) and extra an OptionsMessage (field 2). Any other kind uses
 * an int array of enum values in extra (field 1) and a FlagsMessage in items (field 2).
 */
package com.belrorix.camerakit.internal;

public final class MultiFieldMessage extends ProtoMessage {
    /**
     * Fixed at construction. Every method reads it to decide how to cast extra and items, so
     * storing another layout's type in those public fields causes a ClassCastException on the next
     * call.
     */
    public final int kind;
    public Object extra;
    public Object items;

    public MultiFieldMessage(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final int getSerializedSize() {
        switch (this.kind) {
            case 0:
                // The superclass share is counted first in every branch, and writeTo likewise
                // finishes with super.writeTo.
                int a = super.getSerializedSize();
                NoneEffect noneEffect = (NoneEffect) this.extra;
                if (noneEffect != null) {
                    // Field 1 counts only when the NoneEffect is present; a null extra adds
                    // nothing, as in writeTo.
                    a += ProtoWriter.computeMessageSize(1, noneEffect);
                }
                ValueEntry[] scaleItemArr = (ValueEntry[]) this.items;
                // A null array, an empty array and null elements all add nothing. These are the
                // same entries writeTo skips, so size and output leave out the same things.
                if (scaleItemArr != null && scaleItemArr.length > 0) {
                    int i = 0;
                    while (true) {
                        ValueEntry[] scaleItemArr2 = (ValueEntry[]) this.items;
                        if (i >= scaleItemArr2.length) {
                            break;
                        }
                        ValueEntry scaleItem = scaleItemArr2[i];
                        if (scaleItem != null) {
                            a += ProtoWriter.computeMessageSize(2, scaleItem);
                        }
                        i++;
                    }
                }
                return a;
            case 1:
                int a2 = super.getSerializedSize();
                // Same walk as kind 0, but here the entries are field 1 and the optional message
                // is field 2.
                ValueEntry[] scaleItemArr3 = (ValueEntry[]) this.items;
                if (scaleItemArr3 != null && scaleItemArr3.length > 0) {
                    int i2 = 0;
                    while (true) {
                        ValueEntry[] scaleItemArr4 = (ValueEntry[]) this.items;
                        if (i2 >= scaleItemArr4.length) {
                            break;
                        }
                        ValueEntry scaleItem2 = scaleItemArr4[i2];
                        if (scaleItem2 != null) {
                            a2 += ProtoWriter.computeMessageSize(1, scaleItem2);
                        }
                        i2++;
                    }
                }
                OptionsMessage optionsMessage = (OptionsMessage) this.extra;
                // A null OptionsMessage leaves the size unchanged.
                return optionsMessage != null ? a2 + ProtoWriter.computeMessageSize(2, optionsMessage) : a2;
            // Any kind other than 0 and 1 uses the enum-list layout.
            default:
                int a3 = super.getSerializedSize();
                // In this layout extra is the repeated enum list, which writeTo writes unpacked
                // with one tag per value.
                int[] iArr = (int[]) this.extra;
                if (iArr != null && iArr.length > 0) {
                    int i3 = 0;
                    int i4 = 0;
                    int[] iArr2;
                    while (true) {
                        iArr2 = (int[]) this.extra;
                        if (i3 >= iArr2.length) {
                            break;
                        }
                        int i5 = iArr2[i3];
                        // Negative values take 10 bytes, because an int32 is sign-extended to 64
                        // bits in a varint. Non-negative values take their varint length. Example:
                        // {3, 200} gives 1 + 2 = 3 value bytes.
                        i4 += i5 >= 0 ? ProtoWriter.varint32Size(i5) : 10;
                        i3++;
                    }
                    // Adds one byte per element for the field-1 varint tag 8, which fits in a
                    // single byte. For {3, 200} the total is 3 + 2 = 5 bytes over the superclass
                    // share.
                    a3 = a3 + i4 + iArr2.length;
                }
                FlagsMessage flagsMessage = (FlagsMessage) this.items;
                // A null FlagsMessage adds nothing.
                return flagsMessage != null ? a3 + ProtoWriter.computeMessageSize(2, flagsMessage) : a3;
        }
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        // Each branch reads tags until readTag returns 0 at end of input, or until
        // parseUnknownField returns false. Both cases return this message, so the caller cannot
        // tell which one ended parsing. Tags follow protobuf's (field << 3) | wire type: 8 is
        // field 1 varint, 10 is field 1 length-delimited, and 18 is field 2 length-delimited.
        switch (this.kind) {
            case 0:
                while (true) {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Repeated occurrences of tag 10 merge into the same NoneEffect instead of
                    // replacing it; the NoneEffect is created on first use.
                    if (readTag == 10) {
                        if (((NoneEffect) this.extra) == null) {
                            this.extra = new NoneEffect();
                        }
                        input.readMessage((NoneEffect) this.extra);
                    } else if (readTag != 18) {
                        // Any tag other than 10 and 18 goes to parseUnknownField, and a false
                        // return ends parsing early.
                        if (!parseUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        // The loop below reads a tag after every element but the last. This count
                        // must therefore cover the run of consecutive tag-18 entries, starting
                        // with the one whose tag was just read.
                        int countRepeatedField = Preconditions.countRepeatedField(input, 18);
                        ValueEntry[] scaleItemArr = (ValueEntry[]) this.items;
                        int length = scaleItemArr == null ? 0 : scaleItemArr.length;
                        // New entries are appended after the existing ones. Example: 2 existing
                        // entries and a run of 3 give an array of 5. The two are copied, indices 2
                        // and 3 are each read with a following tag read, and index 4 is read last.
                        int i = countRepeatedField + length;
                        ValueEntry[] scaleItemArr2 = new ValueEntry[i];
                        if (length != 0) {
                            System.arraycopy(scaleItemArr, 0, scaleItemArr2, 0, length);
                        }
                        // Each read here is followed by readTag, which consumes the next entry's
                        // tag. The last element is read outside the loop, so the tag after the run
                        // is left for the outer loop.
                        while (length < i - 1) {
                            ValueEntry scaleItem = new ValueEntry();
                            scaleItemArr2[length] = scaleItem;
                            input.readMessage(scaleItem);
                            input.readTag();
                            length++;
                        }
                        ValueEntry scaleItem2 = new ValueEntry();
                        scaleItemArr2[length] = scaleItem2;
                        input.readMessage(scaleItem2);
                        this.items = scaleItemArr2;
                    }
                }
            case 1:
                while (true) {
                    int readTag2 = input.readTag();
                    if (readTag2 == 0) {
                        return this;
                    }
                    if (readTag2 == 10) {
                        // Kind 1 keeps the ValueEntry list under field 1, so the same run-reading
                        // steps as kind 0 apply here to tag 10.
                        int countRepeatedField2 = Preconditions.countRepeatedField(input, 10);
                        ValueEntry[] scaleItemArr3 = (ValueEntry[]) this.items;
                        int length2 = scaleItemArr3 == null ? 0 : scaleItemArr3.length;
                        int i2 = countRepeatedField2 + length2;
                        ValueEntry[] scaleItemArr4 = new ValueEntry[i2];
                        if (length2 != 0) {
                            System.arraycopy(scaleItemArr3, 0, scaleItemArr4, 0, length2);
                        }
                        while (length2 < i2 - 1) {
                            ValueEntry scaleItem3 = new ValueEntry();
                            scaleItemArr4[length2] = scaleItem3;
                            input.readMessage(scaleItem3);
                            input.readTag();
                            length2++;
                        }
                        ValueEntry scaleItem4 = new ValueEntry();
                        scaleItemArr4[length2] = scaleItem4;
                        input.readMessage(scaleItem4);
                        this.items = scaleItemArr4;
                    } else if (readTag2 == 18) {
                        if (((OptionsMessage) this.extra) == null) {
                            // Created with its fields at their starting values before the first
                            // merge. Later tag-18 occurrences merge into this same object.
                            OptionsMessage optionsMessage = new OptionsMessage(0);
                            optionsMessage.count = 0;
                            optionsMessage.name = null;
                            optionsMessage.value = null;
                            optionsMessage.offset = 0;
                            optionsMessage.data = null;
                            optionsMessage.index = -1;
                            this.extra = optionsMessage;
                        }
                        input.readMessage((OptionsMessage) this.extra);
                    } else if (!parseUnknownField(input, readTag2)) {
                        return this;
                    }
                }
            default:
                while (true) {
                    int readTag3 = input.readTag();
                    if (readTag3 == 0) {
                        return this;
                    }
                    // In the enum layout, tag 8 is one unpacked enum value, 10 is a packed block
                    // of enum values, and 18 is the FlagsMessage.
                    if (readTag3 != 8) {
                        if (readTag3 != 10) {
                            if (readTag3 != 18) {
                                if (!parseUnknownField(input, readTag3)) {
                                    return this;
                                }
                            } else if (((FlagsMessage) this.items) == null) {
                                // Created on the first tag 18 with its fields at their starting
                                // values. Later occurrences merge into it.
                                FlagsMessage flagsMessage = new FlagsMessage();
                                flagsMessage.flags = 0;
                                flagsMessage.timestamp = 0L;
                                flagsMessage.count = 0;
                                flagsMessage.data = null;
                                flagsMessage.index = -1;
                                this.items = flagsMessage;
                                input.readMessage((FlagsMessage) this.items);
                            } else {
                                input.readMessage((FlagsMessage) this.items);
                            }
                        } else {
                            // Packed encoding: count the accepted values first, then rewind and read them.
                            int pushLimit = input.pushLimit(input.readEnum());
                            // The block start is saved so the second pass can rewind to it.
                            int i3 = input.bufferPos;
                            int i4 = 0;
                            while (input.getBytesUntilLimit() > 0) {
                                // Only values 0 to 45 are counted. Other numbers are read and
                                // dropped without being recorded anywhere.
                                switch (input.readEnum()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 24:
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                    case 31:
                                    case 32:
                                    case 33:
                                    case 34:
                                    case 35:
                                    case 36:
                                    case 37:
                                    case 38:
                                    case 39:
                                    case 40:
                                    case 41:
                                    case 42:
                                    case 43:
                                    case 44:
                                    case 45:
                                        i4++;
                                        break;
                                }
                            }
                            // If no value was accepted, the block has already been consumed up to
                            // its limit, so no rewind or array change is needed.
                            if (i4 != 0) {
                                input.rewindTo(i3);
                                int[] iArr = (int[]) this.extra;
                                int length3 = iArr == null ? 0 : iArr.length;
                                // The second pass applies the same 0 to 45 filter, so exactly i4
                                // values fill the new slots after the existing ones. Example:
                                // existing {1} and block values 4, 60, 7 give {1, 4, 7}.
                                int i5 = i4 + length3;
                                int[] iArr2 = new int[i5];
                                if (length3 != 0) {
                                    System.arraycopy(iArr, 0, iArr2, 0, length3);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    int readEnum2 = input.readEnum();
                                    switch (readEnum2) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13:
                                        case 14:
                                        case 15:
                                        case 16:
                                        case 17:
                                        case 18:
                                        case 19:
                                        case 20:
                                        case 21:
                                        case 22:
                                        case 23:
                                        case 24:
                                        case 25:
                                        case 26:
                                        case 27:
                                        case 28:
                                        case 29:
                                        case 30:
                                        case 31:
                                        case 32:
                                        case 33:
                                        case 34:
                                        case 35:
                                        case 36:
                                        case 37:
                                        case 38:
                                        case 39:
                                        case 40:
                                        case 41:
                                        case 42:
                                        case 43:
                                        case 44:
                                        case 45:
                                            int i6 = length3 + 1;
                                            iArr2[length3] = readEnum2;
                                            length3 = i6;
                                            break;
                                    }
                                }
                                this.extra = iArr2;
                            }
                            // Restoring the saved limit lets the outer loop read tags past the
                            // packed block.
                            input.currentLimit = pushLimit;
                            input.recomputeBufferSizeAfterLimit();
                        }
                    } else {
                        // For an unpacked run, the first tag 8 is already consumed, so a tag is
                        // read only before the second and later values.
                        int countRepeatedField3 = Preconditions.countRepeatedField(input, 8);
                        int[] iArr3 = new int[countRepeatedField3];
                        int i7 = 0;
                        for (int i8 = 0; i8 < countRepeatedField3; i8++) {
                            if (i8 != 0) {
                                input.readTag();
                            }
                            int readEnum = input.readEnum();
                            // Out-of-range values leave unused slots at the end of iArr3, so i7
                            // can be smaller than the run length.
                            switch (readEnum) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                case 44:
                                case 45:
                                    iArr3[i7] = readEnum;
                                    i7++;
                                    break;
                            }
                        }
                        // If no value was accepted, extra is left untouched.
                        if (i7 != 0) {
                            int[] iArr4 = (int[]) this.extra;
                            int length4 = iArr4 == null ? 0 : iArr4.length;
                            // The temporary array is adopted directly only when nothing existed
                            // before and every value was accepted. Otherwise the accepted prefix
                            // is appended to a new array. Example: no existing values and a run
                            // {2, 99, 5} give i7 = 2, so a new array {2, 5} is built.
                            if (length4 == 0 && i7 == iArr3.length) {
                                this.extra = iArr3;
                            } else {
                                int[] iArr5 = new int[length4 + i7];
                                if (length4 != 0) {
                                    System.arraycopy(iArr4, 0, iArr5, 0, length4);
                                }
                                System.arraycopy(iArr3, 0, iArr5, length4, i7);
                                this.extra = iArr5;
                            }
                        }
                    }
                }
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        // For each layout, fields are written in ascending field-number order, skipping nulls
        // exactly where getSerializedSize does. The superclass then writes its part.
        switch (this.kind) {
            case 0:
                NoneEffect noneEffect = (NoneEffect) this.extra;
                if (noneEffect != null) {
                    protoWriter.writeMessage(1, noneEffect);
                }
                ValueEntry[] scaleItemArr = (ValueEntry[]) this.items;
                if (scaleItemArr != null && scaleItemArr.length > 0) {
                    int i = 0;
                    while (true) {
                        ValueEntry[] scaleItemArr2 = (ValueEntry[]) this.items;
                        if (i >= scaleItemArr2.length) {
                            break;
                        }
                        ValueEntry scaleItem = scaleItemArr2[i];
                        if (scaleItem != null) {
                            protoWriter.writeMessage(2, scaleItem);
                        }
                        i++;
                    }
                }
                break;
            case 1:
                ValueEntry[] scaleItemArr3 = (ValueEntry[]) this.items;
                if (scaleItemArr3 != null && scaleItemArr3.length > 0) {
                    int i2 = 0;
                    while (true) {
                        ValueEntry[] scaleItemArr4 = (ValueEntry[]) this.items;
                        if (i2 >= scaleItemArr4.length) {
                            break;
                        }
                        ValueEntry scaleItem2 = scaleItemArr4[i2];
                        if (scaleItem2 != null) {
                            protoWriter.writeMessage(1, scaleItem2);
                        }
                        i2++;
                    }
                }
                OptionsMessage optionsMessage = (OptionsMessage) this.extra;
                if (optionsMessage != null) {
                    protoWriter.writeMessage(2, optionsMessage);
                    break;
                }
                break;
            default:
                int[] iArr = (int[]) this.extra;
                if (iArr != null && iArr.length > 0) {
                    int i3 = 0;
                    while (true) {
                        int[] iArr2 = (int[]) this.extra;
                        if (i3 >= iArr2.length) {
                            break;
                        }
                        int i4 = iArr2[i3];
                        // Each enum value gets its own field-1 varint tag instead of being packed,
                        // which matches the one-byte-per-element allowance in getSerializedSize.
                        // mergeFrom accepts both this form and the packed form.
                        protoWriter.writeTag(1, 0);
                        protoWriter.writeInt32NoTag(i4);
                        i3++;
                    }
                }
                FlagsMessage flagsMessage = (FlagsMessage) this.items;
                if (flagsMessage != null) {
                    protoWriter.writeMessage(2, flagsMessage);
                    break;
                }
                break;
        }
        // Runs after the known fields for every kind, just as super.getSerializedSize is counted
        // in every size branch.
        super.writeTo(protoWriter);
    }
}
