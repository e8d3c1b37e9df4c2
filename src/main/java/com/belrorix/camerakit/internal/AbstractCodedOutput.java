// The SDK's protobuf coded output: writes wire-format values into a fixed byte array (subclasses write to a stream).
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/**
 * Writes go into buffer between offset and limit, advancing position; every write ends in
 * writeRawByte or writeRawBytes, which throw IOException rather than write past limit.
 */
public class AbstractCodedOutput {
    public static final Logger LOGGER = Logger.getLogger(AbstractCodedOutput.class.getName());

    /** This encoder writes through plain array stores only. */
    public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS = false;

    public final byte[] buffer;
    public final int offset;
    public final int limit;
    /**
     * Index of the next byte to write; starts at offset and stays at or below limit, so position
     * minus offset is the count written.
     */
    public int position;

    /** The field writer over this output (set by TaggedDelegate's constructor). */
    public TaggedDelegate outputWriter;

    /**
     * Leaves buffer null and limit 0, so writeRawByte finds position 0 at limit 0 and throws
     * IOException.
     */
    protected AbstractCodedOutput() {
        this.buffer = null;
        this.offset = 0;
        this.limit = 0;
    }

    public AbstractCodedOutput(byte[] buffer, int offset, int length) {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        // The OR is negative exactly when one operand is, so one test rejects a negative offset, a
        // negative length, or a range past the array: array length 10, offset 4, length 8 gives 10
        // - 12 = -2.
        if ((offset | length | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d",
                    buffer.length, offset, length));
        }
        this.buffer = buffer;
        this.offset = offset;
        this.position = offset;
        this.limit = offset + length;
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each varint byte carries 7 bits, so the masks test for bits above 7, 14, 21 and 28; 300
        // clears -16384 but not -128, giving 2, and any negative int needs 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & value) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        // Shifts unsigned, so a negative value ends after ten bytes.
        while ((value & -128L) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Negative values are sign-extended to 64 bits, so they take ten bytes. */
    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type fills the low three bits of the tag without changing its varint size;
        // field 16 gives 128, two bytes.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeUInt32SizeNoTag(length) + length;
    }

    /**
     * Maps small magnitudes to small unsigned values: 0 to 0, -1 to 1, 1 to 2, -2 to 3; for -1, -2
     * XOR -1 gives 1.
     */
    public static int encodeZigZag32(int value) {
        return (value << 1) ^ (value >> 31);
    }

    public static long encodeZigZag64(long value) {
        return (value << 1) ^ (value >> 63);
    }

    public void writeRawByte(byte value) throws IOException {
        if (position >= limit) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space: "
                    + position + " of " + limit);
        }
        buffer[position++] = value;
    }

    public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        // Written as limit - position < length so no sum can overflow; on failure nothing is
        // copied and position is unchanged.
        if (length < 0 || limit - position < length) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space: "
                    + position + " + " + length + " of " + limit);
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32((fieldNumber << 3) | wireType);
    }

    public void writeUInt32(int value) throws IOException {
        while ((value & -128) != 0) {
            // Emits the low 7 bits with the 0x80 continuation bit, then shifts unsigned; 300
            // becomes 0xAC then 0x02.
            writeRawByte((byte) ((value & 127) | 128));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeUInt64NoTag(long value) throws IOException {
        while ((value & -128L) != 0) {
            writeRawByte((byte) ((((int) value) & 127) | 128));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeInt32(int value) throws IOException {
        if (value >= 0) {
            writeUInt32(value);
        } else {
            // A negative int widens to a sign-extended long, matching computeInt32SizeNoTag's
            // count of ten bytes.
            writeUInt64NoTag(value);
        }
    }

    public void writeFixed32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            // Little-endian: least significant byte first, so 0x01020304 is written 04 03 02 01.
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    public void writeFixed64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    public void writeBoolField(int fieldNumber, boolean value) throws IOException {
        // Wire type 0 (varint); the bool fits one byte, 0 or 1.
        writeTag(fieldNumber, 0);
        writeRawByte((byte) (value ? 1 : 0));
    }

    public void writeInt32Field(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt32(value);
    }

    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt32(value);
    }

    public void writeUInt64Field(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeFixed32Field(int fieldNumber, int value) throws IOException {
        // Wire type 5 marks a 32-bit fixed value.
        writeTag(fieldNumber, 5);
        writeFixed32(value);
    }

    public void writeFixed64Field(int fieldNumber, long value) throws IOException {
        // Wire type 1 marks a 64-bit fixed value.
        writeTag(fieldNumber, 1);
        writeFixed64(value);
    }

    /** Writes length as a varint, then the first length bytes of value. */
    public void writeByteArrayField(int length, byte[] value) throws IOException {
        writeUInt32(length);
        writeRawBytes(value, 0, length);
    }

    /** Writes the first length bytes of value, without tag or length prefix. */
    public void writeByteArray(int length, byte[] value) throws IOException {
        writeRawBytes(value, 0, length);
    }

    public void writeBytesNoTag(ByteString value) throws IOException {
        // value must be a CacheStore, else ClassCastException; its size bytes are read from bytes
        // starting at getOffsetIntoBytes.
        CacheStore bytes = (CacheStore) value;
        writeUInt32(bytes.size());
        writeRawBytes(bytes.bytes, bytes.getOffsetIntoBytes(), bytes.size());
    }

    public void writeBytesField(int fieldNumber, ByteString value) throws IOException {
        // Wire type 2 (length-delimited), as for strings and messages.
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    public void writeStringNoTag(String value) throws IOException {
        // Encoded once here so the length prefix is the UTF-8 byte count, not the char count.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeUInt32(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    public void writeStringField(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public void writeMessageNoTag(ListHelper message) throws IOException {
        // The message is serialized whole first so its byte length can precede it.
        byte[] bytes = message.toByteArray();
        writeUInt32(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    public void writeMessageField(int fieldNumber, ListHelper message, SchemaWriter schema) throws IOException {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(message);
    }
}
