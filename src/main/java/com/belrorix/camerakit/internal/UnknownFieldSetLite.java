/*
 * Keeps protobuf fields a parser did not recognise, each as a FieldEntry of a tag plus its
 * already-encoded wire bytes, so they can be measured, compared and hashed in encoded form.
 * storeField encodes a value according to the tag's wire type. getSerializedSize sums tag varint
 * sizes and byte lengths. equals and hashCode rebuild the full byte image through ProtoWriter from
 * those same entries. clone copies the entry list and deep-copies singleValue when it holds one of
 * several array or Effect types.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class UnknownFieldSetLite implements Cloneable {
    /** The shared empty set that messages start with; a reader swaps in its own set before storing. */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    /**
     * Entries are kept in insertion order, and that order is part of both list equality and the
     * encoded image.
     */
    public ArrayList fieldEntries = new ArrayList();
    public Object singleValue;
    public boolean isMutable = true;

    /**
     * Returns a fresh, empty set that is a separate object from DEFAULT_INSTANCE.
     */
    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    /**
     * Keeps one unknown field as its tag and its wire bytes: a Long is a varint (wire type 0) or a
     * fixed64 (1), an Integer a fixed32 (5), a byte array is length-delimited (2), and a nested
     * set (3) is its entries followed by the end-group tag.
     */
    public final void storeField(int tag, Object value) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The low three bits of a tag are its wire type. Example: tag 18 is field 2 with type 2,
        // which is length-delimited.
        int wireType = tag & 7;
        if (wireType == 0) {
            writeVarint(out, (Long) value);
        } else if (wireType == 1) {
            writeLittleEndian(out, (Long) value, 8);
        } else if (wireType == 5) {
            writeLittleEndian(out, ((Integer) value).longValue(), 4);
        } else if (wireType == 2) {
            byte[] bytes = (byte[]) value;
            // The length prefix comes first as a varint, then the raw bytes, so a 3-byte array is
            // stored as 4 bytes: 03 followed by the data.
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else {
            // Nested entries are written as tag varint then bytes. Masking with 0xFFFFFFFFL stops
            // a negative int tag from sign-extending into a ten-byte varint.
            for (FieldEntry entry : (ArrayList<FieldEntry>) ((UnknownFieldSetLite) value).fieldEntries) {
                writeVarint(out, entry.tag & 0xFFFFFFFFL);
                out.write(entry.bytes, 0, entry.bytes.length);
            }
            // Builds the end-group tag from the same field number with wire type 4. Example: start
            // tag 11 (field 1, type 3) gives 8 | 4 = 12.
            writeVarint(out, ((tag >>> 3) << 3) | 4);
        }
        // Only the payload is encoded here; the tag is kept as an int and written later by equals
        // and hashCode.
        this.fieldEntries.add(new FieldEntry(tag, out.toByteArray()));
    }

    /**
     * Writes seven bits per byte, low bits first, setting the high bit on every byte but the last.
     * Example: 300 becomes AC 02. Because the shift is unsigned, a negative value always takes ten
     * bytes.
     */
    private static void writeVarint(java.io.ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Writes the low size bytes of value, least significant first. Example: 0x01020304 with size 4
     * gives 04 03 02 01.
     */
    private static void writeLittleEndian(java.io.ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    /**
     * Sums each entry's tag varint size and stored byte length, matching what equals and hashCode
     * write; an empty set gives 0.
     */
    public final int getSerializedSize() {
        int result = 0;
        if (this.singleValue != null) {
            throw null;
        }
        for (FieldEntry entry : (ArrayList<FieldEntry>) this.fieldEntries) {
            // The stored bytes already include any length prefix or end-group tag, so only the tag
            // needs sizing here.
            result += ProtoWriter.varint32Size(entry.tag) + entry.bytes.length;
        }
        return result;
    }

    @Override
    public final UnknownFieldSetLite clone() {
        int index;
        UnknownFieldSetLite copy = new UnknownFieldSetLite();
        try {
            Object obj;
            if (this.fieldEntries == null) {
                copy.fieldEntries = null;
            } else {
                copy.fieldEntries.addAll(this.fieldEntries);
            }
            if (this.singleValue != null) {
                obj = this.singleValue;
                if (obj instanceof Effect) {
                    copy.singleValue = ((Effect) obj).clone();
                    return copy;
                } else if (obj instanceof byte[]) {
                    copy.singleValue = ((byte[]) obj).clone();
                    return copy;
                } else if (obj instanceof byte[][]) {
                    byte[][] baseArray = (byte[][]) obj;
                    byte[][] cloneArray = new byte[baseArray.length][];
                    copy.singleValue = cloneArray;
                    index = 0;
                    while (index < baseArray.length) {
                        byte[] singleArray = baseArray[index];
                        // Each inner array is cloned as well, so the copy shares no byte storage
                        // with the original.
                        cloneArray[index] = (byte[]) singleArray.clone();
                        index++;
                    }
                    return copy;
                } else if (obj instanceof boolean[]) {
                    copy.singleValue = ((boolean[]) obj).clone();
                    return copy;
                } else if (obj instanceof int[]) {
                    copy.singleValue = ((int[]) obj).clone();
                    return copy;
                } else if (obj instanceof long[]) {
                    copy.singleValue = ((long[]) obj).clone();
                    return copy;
                } else if (obj instanceof float[]) {
                    copy.singleValue = ((float[]) obj).clone();
                    return copy;
                } else if (obj instanceof double[]) {
                    copy.singleValue = ((double[]) obj).clone();
                    return copy;
                } else if (obj instanceof Effect[]) {
                    Effect[] baseArray = (Effect[]) obj;
                    Effect[] cloneArray = new Effect[baseArray.length];
                    copy.singleValue = cloneArray;
                    index = 0;
                    while (index < baseArray.length) {
                        Effect baseElement = baseArray[index];
                        // Each element is cloned individually, not just the array holding them.
                        cloneArray[index] = (Effect) baseElement.clone();
                        index++;
                    }
                    return copy;
                }
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof UnknownFieldSetLite) {
            UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) other;
            if (!(this.singleValue == null || unknownFields.singleValue == null)) {
                throw null;
            } else if (this.fieldEntries == null || unknownFields.fieldEntries == null) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Builds each set's full encoded image of tag varints and entry bytes, then
                    // compares the two byte for byte.
                    int size = getSerializedSize();
                    byte[] data = new byte[size];
                    ProtoWriter output = new ProtoWriter(data, 0, size);
                    if (this.singleValue == null) {
                        for (FieldEntry entry : (ArrayList<FieldEntry>) this.fieldEntries) {
                            output.writeUInt32NoTag(entry.tag);
                            output.writeRawBytes(entry.bytes);
                        }
                        size = unknownFields.getSerializedSize();
                        byte[] otherData = new byte[size];
                        ProtoWriter otherOutput = new ProtoWriter(otherData, 0, size);
                        if (unknownFields.singleValue == null) {
                            for (FieldEntry entry : (ArrayList<FieldEntry>) unknownFields.fieldEntries) {
                                otherOutput.writeUInt32NoTag(entry.tag);
                                otherOutput.writeRawBytes(entry.bytes);
                            }
                            return Arrays.equals(data, otherData);
                        }
                    }
                    throw null;
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                // With both entry lists present, the result is element-wise list equality, so
                // order and each FieldEntry's equals decide it.
                return this.fieldEntries.equals(unknownFields.fieldEntries);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            if (false) {
                throw (IOException) null;
            }
            int size = getSerializedSize();
            byte[] data = new byte[size];
            ProtoWriter output = new ProtoWriter(data, 0, size);
            if (this.singleValue != null) {
                throw null;
            }
            for (FieldEntry entry : (ArrayList<FieldEntry>) this.fieldEntries) {
                output.writeUInt32NoTag(entry.tag);
                output.writeRawBytes(entry.bytes);
            }
            return 527 + Arrays.hashCode(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
