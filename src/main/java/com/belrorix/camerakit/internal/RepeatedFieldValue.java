/*
 * Nano-style message with a single field number 1 whose type depends on kind: 0 is a repeated
 * StringPairMessage, 1 one ItemListMessage, 2 one TrackMessage, 3 a repeated int32, and any other
 * kind a repeated NestedEntry. getSerializedSize, mergeFrom and writeTo each switch on kind the
 * same way and share value. mergeFrom appends to existing arrays and merges into existing
 * messages. writeTo emits elements in array order before the base-class output. getSerializedSize
 * sizes the same fields and skips the same null elements as writeTo, so a change to one needs the
 * same change in the other.
 */
package com.belrorix.camerakit.internal;

public final class RepeatedFieldValue extends NanoMessage {

    /**
     * Chosen once at construction; kinds 0, 1, 2 and 3 have their own branches, and every other
     * value takes the NestedEntry branch.
     */
    public final int kind;
    /**
     * Its runtime type must fit kind (StringPairMessage[], ItemListMessage, TrackMessage, int[] or
     * NestedEntry[]), or null when nothing is set; a mismatch fails with ClassCastException in the
     * first method that casts it.
     */
    public Object value;

    public RepeatedFieldValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSerializedSize() {
        // The base-class size comes first, so fields written by super.writeTo are counted
        // alongside field 1.
        int size = super.getSerializedSize();
        switch (this.kind) {
            case 0: {
                Object stored = this.value;
                if (stored != null) {
                    StringPairMessage[] stringPairMessages = (StringPairMessage[]) stored;
                    if (stringPairMessages.length > 0) {
                        int index = 0;
                        while (true) {
                            Object current = this.value;
                            if (index >= ((StringPairMessage[]) current).length) {
                                break;
                            }
                            StringPairMessage appsMessage = ((StringPairMessage[]) current)[index];
                            if (appsMessage != null) {
                                // Each non-null element adds the full size of a field-1 entry
                                // carrying that message; null slots add nothing, because writeTo
                                // skips them too.
                                size += ProtoWriter.computeMessageSize(1, appsMessage);
                            }
                            index++;
                        }
                    }
                }
                return size;
            }
            case 1: {
                ItemListMessage itemsMessage = (ItemListMessage) this.value;
                // An absent message adds nothing, matching writeTo, which writes nothing for it.
                return itemsMessage != null ? size + ProtoWriter.computeMessageSize(1, itemsMessage) : size;
            }
            case 2: {
                TrackMessage trackMessage = (TrackMessage) this.value;
                return trackMessage != null ? size + ProtoWriter.computeMessageSize(1, trackMessage) : size;
            }
            case 3: {
                Object stored = this.value;
                if (stored == null) {
                    return size;
                }
                int[] intValues = (int[]) stored;
                if (intValues.length <= 0) {
                    return size;
                }
                int dataSize = 0;
                int index = 0;
                while (true) {
                    Object current = this.value;
                    if (index >= ((int[]) current).length) {
                        // one tag byte per element
                        return size + dataSize + ((int[]) current).length;
                    }
                    int element = ((int[]) current)[index];
                    // A non-negative element costs its varint length and a negative one 10 bytes.
                    // For example, {1, 300, -1} gives 1 + 2 + 10 = 13 data bytes, and 16 in all
                    // with a tag byte each.
                    dataSize += element >= 0 ? ProtoWriter.varint32Size(element) : 10;
                    index++;
                }
            }
            default: {
                Object stored = this.value;
                if (stored != null) {
                    NestedEntry[] dataHolders = (NestedEntry[]) stored;
                    if (dataHolders.length > 0) {
                        int index = 0;
                        while (true) {
                            Object current = this.value;
                            if (index >= ((NestedEntry[]) current).length) {
                                break;
                            }
                            NestedEntry entryMessage = ((NestedEntry[]) current)[index];
                            if (entryMessage != null) {
                                size += ProtoWriter.computeMessageSize(1, entryMessage);
                            }
                            index++;
                        }
                    }
                }
                return size;
            }
        }
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput codedInput) throws InvalidMessageException {
        switch (this.kind) {
            case 0:
                while (true) {
                    int readTag = codedInput.readTag();
                    // A tag of 0 marks the end of input and ends the merge.
                    if (readTag == 0) {
                        return this;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2), used
                    // for embedded messages.
                    if (readTag == 10) {
                        // This is the number of entries to read in this run of tag-10 fields. The
                        // new array is that many longer than the current one: 2 existing entries
                        // plus a run of 3 give 5, with the old 2 kept at the front.
                        int arrayLength = Preconditions.getRepeatedFieldArrayLength(codedInput, 10);
                        Object stored = this.value;
                        int index = stored == null ? 0 : ((StringPairMessage[]) stored).length;
                        int newLength = arrayLength + index;
                        StringPairMessage[] appsMessageArr = new StringPairMessage[newLength];
                        if (index != 0) {
                            System.arraycopy(stored, 0, appsMessageArr, 0, index);
                        }
                        // Every entry but the last is followed by readTag, which consumes the tag
                        // of the next entry in the run. The last is read without it, so the outer
                        // loop's readTag picks up whatever tag follows.
                        for (; index < newLength - 1; index++) {
                            StringPairMessage appsMessage = new StringPairMessage(2);
                            appsMessageArr[index] = appsMessage;
                            codedInput.readMessage(appsMessage);
                            codedInput.readTag();
                        }
                        StringPairMessage lastMessage = new StringPairMessage(2);
                        appsMessageArr[index] = lastMessage;
                        codedInput.readMessage(lastMessage);
                        this.value = appsMessageArr;
                        continue;
                    }
                    // Any other tag goes to parseUnknownField; when it returns false, the merge
                    // stops and returns this as it stands.
                    if (!parseUnknownField(codedInput, readTag)) {
                        return this;
                    }
                }
            case 1:
                while (true) {
                    int readTag = codedInput.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag == 10) {
                        // The message is created the first time field 1 appears, and later
                        // occurrences are read into the same instance, so repeated entries merge
                        // instead of replacing.
                        if (((ItemListMessage) this.value) == null) {
                            this.value = new ItemListMessage();
                        }
                        codedInput.readMessage((ItemListMessage) this.value);
                        continue;
                    }
                    if (!parseUnknownField(codedInput, readTag)) {
                        return this;
                    }
                }
            case 2:
                while (true) {
                    int readTag = codedInput.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag == 10) {
                        if (((TrackMessage) this.value) == null) {
                            this.value = new TrackMessage();
                        }
                        codedInput.readMessage((TrackMessage) this.value);
                        continue;
                    }
                    if (!parseUnknownField(codedInput, readTag)) {
                        return this;
                    }
                }
            case 3:
                while (true) {
                    int readTag = codedInput.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 as a plain varint, one value per tag. It is handled like
                    // the message arrays: existing values are kept, and readTag runs between
                    // values but not after the last.
                    if (readTag == 8) {
                        int arrayLength = Preconditions.getRepeatedFieldArrayLength(codedInput, 8);
                        int[] stored = (int[]) this.value;
                        int length = stored == null ? 0 : stored.length;
                        int newLength = arrayLength + length;
                        int[] values = new int[newLength];
                        if (length != 0) {
                            System.arraycopy(stored, 0, values, 0, length);
                        }
                        for (; length < newLength - 1; length++) {
                            values[length] = codedInput.readRawVarint32();
                            codedInput.readTag();
                        }
                        values[length] = codedInput.readRawVarint32();
                        this.value = values;
                        continue;
                    }
                    if (readTag == 10) {
                        // packed encoding: count the values, rewind, then read them
                        int oldLimit = codedInput.pushLimit(codedInput.readRawVarint32());
                        // The start position is kept so the payload can be read twice: first only
                        // counted up to the pushed limit, then reread into the array after the
                        // rewind. For example, a payload holding 1, 300 and 5 takes 4 bytes and
                        // counts 3 values, which are appended after any existing ones.
                        int startPosition = codedInput.bufferPos;
                        int count = 0;
                        while (codedInput.getBytesUntilLimit() > 0) {
                            codedInput.readRawVarint32();
                            count++;
                        }
                        codedInput.rewindToPosition(startPosition);
                        int[] stored = (int[]) this.value;
                        int length = stored == null ? 0 : stored.length;
                        int newLength = count + length;
                        int[] values = new int[newLength];
                        if (length != 0) {
                            System.arraycopy(stored, 0, values, 0, length);
                        }
                        for (; length < newLength; length++) {
                            values[length] = codedInput.readRawVarint32();
                        }
                        this.value = values;
                        // Restoring the outer limit and recomputing the buffer size lets parsing
                        // continue past the packed field.
                        codedInput.currentLimit = oldLimit;
                        codedInput.recomputeBufferSizeAfterLimit();
                        continue;
                    }
                    if (!parseUnknownField(codedInput, readTag)) {
                        return this;
                    }
                }
            default:
                while (true) {
                    int readTag = codedInput.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    if (readTag == 10) {
                        int arrayLength = Preconditions.getRepeatedFieldArrayLength(codedInput, 10);
                        Object stored = this.value;
                        int index = stored == null ? 0 : ((NestedEntry[]) stored).length;
                        int newLength = arrayLength + index;
                        NestedEntry[] entryMessageArr = new NestedEntry[newLength];
                        if (index != 0) {
                            System.arraycopy(stored, 0, entryMessageArr, 0, index);
                        }
                        for (; index < newLength - 1; index++) {
                            NestedEntry entryMessage = new NestedEntry();
                            entryMessageArr[index] = entryMessage;
                            codedInput.readMessage(entryMessage);
                            codedInput.readTag();
                        }
                        NestedEntry lastMessage = new NestedEntry();
                        entryMessageArr[index] = lastMessage;
                        codedInput.readMessage(lastMessage);
                        this.value = entryMessageArr;
                        continue;
                    }
                    if (!parseUnknownField(codedInput, readTag)) {
                        return this;
                    }
                }
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        switch (this.kind) {
            case 0: {
                Object stored = this.value;
                if (stored != null) {
                    StringPairMessage[] stringPairMessages = (StringPairMessage[]) stored;
                    if (stringPairMessages.length > 0) {
                        int index = 0;
                        while (true) {
                            Object current = this.value;
                            if (index >= ((StringPairMessage[]) current).length) {
                                break;
                            }
                            StringPairMessage appsMessage = ((StringPairMessage[]) current)[index];
                            if (appsMessage != null) {
                                protoWriter.writeMessage(1, appsMessage);
                            }
                            index++;
                        }
                    }
                }
                // In every branch, base-class output is written after field 1.
                super.writeTo(protoWriter);
                return;
            }
            case 1: {
                ItemListMessage itemsMessage = (ItemListMessage) this.value;
                if (itemsMessage != null) {
                    protoWriter.writeMessage(1, itemsMessage);
                }
                super.writeTo(protoWriter);
                return;
            }
            case 2: {
                TrackMessage trackMessage = (TrackMessage) this.value;
                if (trackMessage != null) {
                    protoWriter.writeMessage(1, trackMessage);
                }
                super.writeTo(protoWriter);
                return;
            }
            case 3: {
                Object stored = this.value;
                if (stored != null) {
                    int[] intValues = (int[]) stored;
                    if (intValues.length > 0) {
                        int index = 0;
                        while (true) {
                            Object current = this.value;
                            if (index >= ((int[]) current).length) {
                                break;
                            }
                            int element = ((int[]) current)[index];
                            // Each element gets its own field-1 varint tag, so values read in
                            // packed form are written back unpacked; this is the one tag byte per
                            // element that getSerializedSize counts.
                            protoWriter.writeTag(1, 0);
                            protoWriter.writeInt32NoTag(element);
                            index++;
                        }
                    }
                }
                super.writeTo(protoWriter);
                return;
            }
            default: {
                Object stored = this.value;
                if (stored != null) {
                    NestedEntry[] dataHolders = (NestedEntry[]) stored;
                    if (dataHolders.length > 0) {
                        int index = 0;
                        while (true) {
                            Object current = this.value;
                            if (index >= ((NestedEntry[]) current).length) {
                                break;
                            }
                            NestedEntry entryMessage = ((NestedEntry[]) current)[index];
                            if (entryMessage != null) {
                                protoWriter.writeMessage(1, entryMessage);
                            }
                            index++;
                        }
                    }
                }
                super.writeTo(protoWriter);
                return;
            }
        }
    }
}
