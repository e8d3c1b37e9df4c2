/*
 * Protobuf message with one repeated message field, number 1, held in entries. Sizing, parsing and
 * writing each branch on kind, but both branches of every method run the same code.
 * computeSerializedSize and writeTo both skip null elements, so the size reported matches the
 * bytes written. mergeFrom appends parsed entries to any already present instead of replacing
 * them.
 */
package com.belrorix.camerakit.internal;

public final class RotateEffect extends com.belrorix.camerakit.internal.ProtoMessage {

    public final int kind;

    /**
     * Null and empty both mean no field 1 is written; null elements are allowed and are skipped.
     */
    public EntryMessage[] entries;

    public RotateEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final int computeSerializedSize() {
        switch (this.kind) {
            case 0:
                // Starts from the base message size, which writeTo also emits after the entries.
                int size = super.computeSerializedSize();
                EntryMessage[] entryArray = this.entries;
                if (entryArray == null) {
                    return size;
                }
                if (entryArray.length > 0) {
                    for (int index = 0; index < this.entries.length; index++) {
                        EntryMessage entry = this.entries[index];
                        if (entry != null) {
                            // Each non-null entry adds its tag, length prefix and body under field
                            // 1.
                            size += com.belrorix.camerakit.internal.CodedOutput.computeMessageSize(1, entry);
                        }
                    }
                }
                return size;
            default:
                int size2 = super.computeSerializedSize();
                EntryMessage[] entryArray2 = this.entries;
                if (entryArray2 == null) {
                    return size2;
                }
                if (entryArray2.length > 0) {
                    for (int index2 = 0; index2 < this.entries.length; index2++) {
                        EntryMessage entry2 = this.entries[index2];
                        if (entry2 != null) {
                            size2 += com.belrorix.camerakit.internal.CodedOutput.computeMessageSize(1, entry2);
                        }
                    }
                }
                return size2;
        }
    }

    @Override
    public final com.belrorix.camerakit.internal.ProtoMessage mergeFrom(com.belrorix.camerakit.internal.CodedInput input) throws InvalidMessageException {
        switch (this.kind) {
            case 0:
                while (true) {
                    int tag = input.readTag();
                    // Tag 0 marks the end of input.
                    if (tag == 0) {
                        break;
                    } else if (tag == 10) {
                        int count = com.belrorix.camerakit.internal.Intrinsics.getRepeatedFieldArrayLength(input, 10);
                        EntryMessage[] oldEntries = this.entries;
                        int length = oldEntries == null ? 0 : oldEntries.length;
                        // Existing entries are kept and the batch is appended: with 2 old entries
                        // and a count of 3, the array grows to 5, the loop reads indices 2 and 3,
                        // and index 4 is read after it.
                        EntryMessage[] newEntries = new EntryMessage[length + count];
                        if (length != 0) {
                            System.arraycopy(oldEntries, 0, newEntries, 0, length);
                        }
                        while (length < newEntries.length - 1) {
                            EntryMessage entry = new EntryMessage();
                            newEntries[length] = entry;
                            input.readMessage(entry);
                            // Consumes the tag before the next entry in the batch; the last entry
                            // is read without this step, so the outer loop's readTag sees the
                            // field that follows the batch.
                            input.readTag();
                            length++;
                        }
                        EntryMessage lastEntry = new EntryMessage();
                        newEntries[length] = lastEntry;
                        input.readMessage(lastEntry);
                        this.entries = newEntries;
                    } else if (!storeUnknownField(input, tag)) {
                        break;
                    }
                }
                return this;
            // Any other kind parses exactly as kind 0 does.
            default:
                while (true) {
                    int tag2 = input.readTag();
                    if (tag2 == 0) {
                        break;
                    } else if (tag2 == 10) {
                        int count2 = com.belrorix.camerakit.internal.Intrinsics.getRepeatedFieldArrayLength(input, 10);
                        EntryMessage[] oldEntries2 = this.entries;
                        int length2 = oldEntries2 == null ? 0 : oldEntries2.length;
                        EntryMessage[] newEntries2 = new EntryMessage[length2 + count2];
                        if (length2 != 0) {
                            System.arraycopy(oldEntries2, 0, newEntries2, 0, length2);
                        }
                        while (length2 < newEntries2.length - 1) {
                            EntryMessage entry2 = new EntryMessage();
                            newEntries2[length2] = entry2;
                            input.readMessage(entry2);
                            input.readTag();
                            length2++;
                        }
                        EntryMessage lastEntry2 = new EntryMessage();
                        newEntries2[length2] = lastEntry2;
                        input.readMessage(lastEntry2);
                        this.entries = newEntries2;
                    } else if (!storeUnknownField(input, tag2)) {
                        break;
                    }
                }
                return this;
        }
    }

    @Override
    public final void writeTo(com.belrorix.camerakit.internal.CodedOutput output) {
        switch (this.kind) {
            case 0:
                EntryMessage[] entryArray = this.entries;
                // Entries are written before super.writeTo, so field 1 comes ahead of whatever the
                // base class writes.
                if (entryArray != null && entryArray.length > 0) {
                    int index = 0;
                    while (true) {
                        EntryMessage[] currentEntries = this.entries;
                        if (index >= currentEntries.length) {
                            break;
                        }
                        EntryMessage entry = currentEntries[index];
                        if (entry != null) {
                            output.writeMessage(1, entry);
                        }
                        index++;
                    }
                }
                super.writeTo(output);
                return;
            default:
                EntryMessage[] entryArray2 = this.entries;
                // Same output as kind 0: non-null entries under field 1, followed by the base
                // class content.
                if (entryArray2 != null && entryArray2.length > 0) {
                    int index2 = 0;
                    while (true) {
                        EntryMessage[] currentEntries2 = this.entries;
                        if (index2 >= currentEntries2.length) {
                            break;
                        }
                        EntryMessage entry2 = currentEntries2[index2];
                        if (entry2 != null) {
                            output.writeMessage(1, entry2);
                        }
                        index2++;
                    }
                }
                super.writeTo(output);
                return;
        }
    }
}
