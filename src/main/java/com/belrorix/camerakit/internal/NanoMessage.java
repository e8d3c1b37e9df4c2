/*
 * Holds fields a message does not recognise so they survive a round trip. parseUnknownField skips
 * such a field in the input, copies its raw bytes with the tag and files the entry under its field
 * number in a FieldArray kept sorted by number. writeTo writes every kept entry back as tag then
 * bytes, and getSerializedSize sums their sizes. clone rebuilds that array with each group
 * replaced by its clone. Subclasses supply mergeFrom for their known fields.
 */
package com.belrorix.camerakit.internal;


import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;

public abstract class NanoMessage {
    public volatile int memoizedSize = -1;
    public FieldArray unknownFields;

    public int getSerializedSize() {
        FieldArray fields;
        int i = 0;
        // With no unknown fields kept the size is 0; only unknown-field groups are counted here.
        if (this.unknownFields == null) {
            return 0;
        }
        int size = 0;
        while (true) {
            fields = this.unknownFields;
            if (i >= fields.size) {
                return size;
            }
            size += fields.data[i].getSerializedSize();
            i++;
        }
    }

    public void writeTo(ProtoWriter output) {
        if (this.unknownFields != null) {
            for (int i = 0; i < this.unknownFields.size; i++) {
                UnknownFieldSetLite fieldData = this.unknownFields.data[i];
                // single-valued field data is not supported when writing
                if (fieldData.singleValue != null) {
                    throw null;
                }
                // Each entry is written as its tag followed by the bytes copied at parse time.
                for (UnknownFieldData entry : (ArrayList<UnknownFieldData>) fieldData.fieldEntries) {
                    output.writeUInt32NoTag(entry.tag);
                    output.writeRawBytes(entry.bytes);
                }
            }
        }
    }

    public final boolean parseUnknownField(CodedInput input, int tag) throws InvalidMessageException {
        // The bytes kept are the ones skipField moves over, from this position to where it stops.
        int startPosition = input.bufferPos;
        // A field that cannot be skipped is not stored, and false is returned.
        if (!input.skipField(tag)) {
            return false;
        }
        // The low three bits of a tag hold the wire type, so shifting them off leaves the field
        // number that entries are grouped by.
        int fieldNumber = tag >>> 3;
        int length = input.bufferPos - startPosition;
        byte[] bytes;
        if (length == 0) {
            bytes = Preconditions.EMPTY_BYTES;
        } else {
            bytes = new byte[length];
            System.arraycopy(input.buffer, startPosition, bytes, 0, length);
        }
        UnknownFieldData unknownFieldData = new UnknownFieldData(bytes, tag);
        FieldArray fields = this.unknownFields;
        UnknownFieldSetLite fieldData = null;
        if (fields != null) {
            int high = fields.size - 1;
            int low = 0;
            int index;
            while (true) {
                if (low > high) {
                    // Binary search over the sorted field numbers; a miss gives ~low, the
                    // insertion point as a negative. Example: searching [2, 5, 9] for 7 ends with
                    // low 2 and gives -3.
                    index = ~low;
                    break;
                }
                index = (low + high) >>> 1;
                int current = fields.fieldNumbers[index];
                if (current < fieldNumber) {
                    low = index + 1;
                } else if (current > fieldNumber) {
                    high = index - 1;
                } else {
                    break;
                }
            }
            // A slot marked DELETED counts as absent, so a new group is made for it.
            if (index >= 0 && fields.data[index] != FieldArray.DELETED) {
                fieldData = fields.data[index];
            }
        } else {
            this.unknownFields = new FieldArray(10);
        }
        if (fieldData == null) {
            fieldData = new UnknownFieldSetLite();
            FieldArray array = this.unknownFields;
            int high = array.size - 1;
            int low = 0;
            int index;
            while (true) {
                if (low > high) {
                    index = ~low;
                    break;
                }
                index = (low + high) >>> 1;
                int current = array.fieldNumbers[index];
                if (current < fieldNumber) {
                    low = index + 1;
                } else if (current > fieldNumber) {
                    high = index - 1;
                } else {
                    break;
                }
            }
            if (index < 0) {
                int insertAt = ~index;
                int size = array.size;
                // A DELETED slot at the insertion point is reused in place; otherwise a slot is
                // opened by shifting.
                if (insertAt >= size || array.data[insertAt] != FieldArray.DELETED) {
                    if (size >= array.fieldNumbers.length) {
                        // grow to the next ideal size, counted in 4-byte units
                        int byteSize = (size + 1) * 4;
                        for (int bits = 4; bits < 32; bits++) {
                            int ideal = (1 << bits) - 12;
                            if (byteSize <= ideal) {
                                byteSize = ideal;
                                break;
                            }
                        }
                        int newCapacity = byteSize / 4;
                        int[] newFieldNumbers = new int[newCapacity];
                        UnknownFieldSetLite[] newData = new UnknownFieldSetLite[newCapacity];
                        int[] oldFieldNumbers = array.fieldNumbers;
                        System.arraycopy(oldFieldNumbers, 0, newFieldNumbers, 0, oldFieldNumbers.length);
                        UnknownFieldSetLite[] oldData = array.data;
                        System.arraycopy(oldData, 0, newData, 0, oldData.length);
                        array.fieldNumbers = newFieldNumbers;
                        array.data = newData;
                    }
                    // Entries from insertAt onward move one place right, which keeps the numbers
                    // sorted.
                    int moved = array.size - insertAt;
                    if (moved != 0) {
                        int[] fieldNumbers = array.fieldNumbers;
                        int next = insertAt + 1;
                        System.arraycopy(fieldNumbers, insertAt, fieldNumbers, next, moved);
                        UnknownFieldSetLite[] data = array.data;
                        System.arraycopy(data, insertAt, data, next, array.size - insertAt);
                    }
                    array.fieldNumbers[insertAt] = fieldNumber;
                    array.data[insertAt] = fieldData;
                    array.size++;
                } else {
                    array.fieldNumbers[insertAt] = fieldNumber;
                    array.data[insertAt] = fieldData;
                }
            } else {
                // Found but DELETED: the slot keeps its number and takes the new group.
                array.data[index] = fieldData;
            }
        }
        // Repeats of one field number append to the same group in input order.
        fieldData.fieldEntries.add(unknownFieldData);
        return true;
    }

    public abstract NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException;

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            // A reflection failure while printing is returned as text rather than thrown.
            AbstractCollectionBase2.print(null, this, new StringBuffer(), stringBuffer);
            return stringBuffer.toString();
        } catch (IllegalAccessException e) {
            return "Error printing proto: " + e.getMessage();
        } catch (InvocationTargetException e2) {
            return "Error printing proto: " + e2.getMessage();
        }
    }

    @Override
    public final NanoMessage clone() throws CloneNotSupportedException {
        // super.clone gives a shallow copy, so the unknown-field array is rebuilt rather than
        // shared with the original.
        NanoMessage copy = (NanoMessage) super.clone();
        Charset charset = Encoding.UTF_8;
        FieldArray fields = this.unknownFields;
        if (fields != null) {
            int size = fields.size;
            FieldArray fieldsCopy = new FieldArray(size);
            System.arraycopy(fields.fieldNumbers, 0, fieldsCopy.fieldNumbers, 0, size);
            for (int i = 0; i < size; i++) {
                UnknownFieldSetLite fieldData = fields.data[i];
                if (fieldData != null) {
                    fieldsCopy.data[i] = fieldData.clone();
                }
            }
            fieldsCopy.size = size;
            copy.unknownFields = fieldsCopy;
        }
        return copy;
    }
}
