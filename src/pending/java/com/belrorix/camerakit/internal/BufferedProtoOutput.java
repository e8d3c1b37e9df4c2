/*
 * Encodes protobuf wire format into a fixed byte buffer and passes the bytes to an OutputStream in
 * chunks. Each typed write first calls ensureSpace with an upper bound on its encoded size; this
 * flushes pending bytes when too little room remains. The write then fills the buffer through raw
 * tag, varint and fixed-width helpers that do no space checks of their own. Byte arrays and long
 * strings may skip the buffer and go straight to the stream. writePosition is the only mutable
 * state, and each flush of the buffer resets it to 0.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedProtoOutput extends AbstractCodedOutput {
    public final byte[] buffer;
    /**
     * Equals buffer.length; it is kept separately as the bound for every space check.
     */
    public final int limit;
    public final OutputStream out;
    /**
     * Number of bytes in buffer not yet passed to out, which is also the index of the next free
     * slot.
     */
    public int writePosition;

    public BufferedProtoOutput(OutputStream out, int bufferSize) {
        super();
        if (bufferSize < 0) {
            throw new IllegalArgumentException("bufferSize must be >= 0");
        }
        // The buffer is at least 20 bytes so that the largest ensureSpace request here, 20, fits
        // after a flush; a smaller buffer could never satisfy that request.
        byte[] buffer = new byte[Math.max(bufferSize, 20)];
        this.buffer = buffer;
        this.limit = buffer.length;
        if (out == null) {
            throw new NullPointerException("out");
        }
        this.out = out;
    }

    public void ensureSpace(int requiredSpace) throws IOException {
        // Only flushes and never grows the buffer. With limit 20, writePosition 15 and
        // requiredSpace 10, the 15 pending bytes go to out and writing restarts at 0.
        if (limit - this.writePosition < requiredSpace) {
            out.write(buffer, 0, writePosition);
            this.writePosition = 0;
        }
    }

    @Override
    public void writeBoolField(int fieldNumber, boolean value) throws IOException {
        // 11 bytes covers a tag of up to 5 bytes plus the single value byte.
        ensureSpace(11);
        writeTagRaw(fieldNumber, 0);
        int position = this.writePosition;
        this.writePosition = position + 1;
        buffer[position] = (byte) (value ? 1 : 0);
    }

    @Override
    public void writeFixed64(long value) throws IOException {
        ensureSpace(8);
        writeFixed64Raw(value);
    }

    @Override
    public void writeFixed64Field(int fieldNumber, long value) throws IOException {
        // 18 bytes covers a tag of up to 5 bytes plus the 8 fixed bytes.
        ensureSpace(18);
        writeTagRaw(fieldNumber, 1);
        writeFixed64Raw(value);
    }

    @Override
    public void writeMessageNoTag(ListHelper message) throws IOException {
        // The size is computed before any byte is written because the varint length prefix must
        // come before the message body; the 5 reserved bytes cover only that prefix.
        int size = ((GeneratedMessageLite) message).getSerializedSize(null);
        ensureSpace(5);
        writeVarint32Raw(size);
        message.writeTo(this);
    }

    @Override
    public void writeUInt64NoTag(long value) throws IOException {
        ensureSpace(10);
        writeVarint64Raw(value);
    }

    @Override
    public void writeFixed32Field(int fieldNumber, int value) throws IOException {
        ensureSpace(14);
        writeTagRaw(fieldNumber, 5);
        writeFixed32Raw(value);
    }

    @Override
    public void writeUInt64Field(int fieldNumber, long value) throws IOException {
        // 20 bytes covers a tag of up to 5 bytes plus a varint64 of up to 10 bytes.
        ensureSpace(20);
        writeTagRaw(fieldNumber, 0);
        writeVarint64Raw(value);
    }

    @Override
    public void writeInt32Field(int fieldNumber, int value) throws IOException {
        ensureSpace(20);
        writeTagRaw(fieldNumber, 0);
        // Negative values are sign-extended to 64 bits, so -1 takes ten varint bytes; non-negative
        // values use at most five.
        if (value >= 0) {
            writeVarint32Raw(value);
        } else {
            writeVarint64Raw(value);
        }
    }

    @Override
    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ensureSpace(20);
        writeTagRaw(fieldNumber, 0);
        writeVarint32Raw(value);
    }

    /** Writes {@code length} as a varint, followed by the first {@code length} bytes of {@code value}. */
    @Override
    public void writeByteArrayField(int length, byte[] value) throws IOException {
        ensureSpace(5);
        writeVarint32Raw(length);
        writeRawBytes(value, 0, length);
    }

    @Override
    public void writeMessageField(int fieldNumber, ListHelper message, SchemaWriter schema) throws IOException {
        // writeTag reserves its own space, so only the length prefix needs ensureSpace before the
        // schema writes the body.
        writeTag(fieldNumber, 2);
        int size = message.getSerializedSize(schema);
        ensureSpace(5);
        writeVarint32Raw(size);
        schema.writeTo(message, outputWriter);
    }

    @Override
    public void writeBytesNoTag(ByteString value) throws IOException {
        int size = value.size();
        ensureSpace(5);
        writeVarint32Raw(size);
        // value must be a CacheStore; any other ByteString subtype fails here with
        // ClassCastException.
        CacheStore custom = (CacheStore) value;
        writeRawBytes(custom.bytes, custom.getOffsetIntoBytes(), custom.size());
    }

    @Override
    public void writeStringNoTag(String value) throws IOException {
        int requiredSpace;
        int maxLengthSize;
        // Encode as much of the string as possible in one pass.
        // On failure, encoding continues through the fallback path.
        try {
            // Upper bound of 3 UTF-8 bytes per char: a single char takes 1 to 3 bytes, and a
            // surrogate pair of 2 chars takes 4.
            requiredSpace = value.length() * 3;
            maxLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(requiredSpace);
            // The temporary array is used only when even an empty buffer could not hold the bound.
            // Nothing is written to buffer before encoding on that path, so a surrogate failure
            // there needs no rollback.
            if (maxLengthSize + requiredSpace > limit) {
                // Allocate a byte[] that we know can fit the string and encode directly to it.
                byte[] encodedBytes = new byte[requiredSpace];
                int actualLength = Utf8.PROCESSOR.encodeUtf8(value, encodedBytes, 0, requiredSpace);

                ensureSpace(5);
                writeVarint32Raw(actualLength);
                writeRawBytes(encodedBytes, 0, actualLength);
                return;
            } else {
                // Ensure that the buffer has at least `requiredSpace` available.
                int available = limit - writePosition;
                if (maxLengthSize + requiredSpace > available) {
                    // flush
                    out.write(buffer, 0, writePosition);
                    this.writePosition = 0;
                }

                int actualLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(value.length());
                int startPosition = writePosition;
                try {
                    // The byte length lies between value.length() and 3 times value.length(). When
                    // both bounds need the same number of prefix bytes, the real length needs that
                    // number too: 10 chars give bounds 10 and 30, each one varint byte.
                    if (actualLengthSize == maxLengthSize) {
                        // The length prefix size is known, so space for it is reserved.
                        writePosition = startPosition + actualLengthSize;

                        // Encode the string.
                        int endPosition = Utf8.PROCESSOR.encodeUtf8(
                                value,
                                buffer,
                                writePosition,
                                limit - writePosition);

                        // Write the length prefix into the reserved space.
                        writePosition = startPosition;
                        // The encoded byte count is the end position minus the start and the
                        // reserved prefix; its varint fills exactly the actualLengthSize bytes
                        // reserved earlier.
                        writeVarint32Raw(endPosition - startPosition - actualLengthSize);
                        writePosition = endPosition;
                        return;
                    } else {
                        // Compute the encoded length first, as the length prefix cannot be reserved.
                        int encodedSize = Utf8.encodedLength(value);
                        // For example, 100 chars bound the length by 100 and 300, which need 1 and
                        // 2 prefix bytes, so the exact length is computed before writing.
                        writeVarint32Raw(encodedSize);

                        // Write the string directly into the buffer.
                        writePosition = Utf8.PROCESSOR.encodeUtf8(value, buffer, writePosition,
                                encodedSize);
                        return;
                    }
                } catch (UnpairedSurrogateException e) {
                    // Roll back the change before falling back.
                    writePosition = startPosition;
                    // Rethrown to the outer catch, which passes the string and the exception to
                    // inefficientWriteStringNoTag from the restored position.
                    throw e;
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Index errors while encoding into buffer are reported as an
                    // InvalidMessageException that wraps the original exception.
                    throw new com.belrorix.camerakit.internal.InvalidMessageException(e);
                }
            }
        } catch (UnpairedSurrogateException e) {
            inefficientWriteStringNoTag(value, e);
        }
    }

    @Override
    public void writeFixed32(int value) throws IOException {
        ensureSpace(4);
        writeFixed32Raw(value);
    }

    @Override
    public void writeInt32(int value) throws IOException {
        // Space is reserved per branch: 5 bytes for non-negative values and 10 for negative ones.
        if (value >= 0) {
            ensureSpace(5);
            writeVarint32Raw(value);
        } else {
            ensureSpace(10);
            writeVarint64Raw(value);
        }
    }

    @Override
    public void writeUInt32(int value) throws IOException {
        // The value is treated as unsigned 32 bits, so even a negative int fits in 5 bytes.
        ensureSpace(5);
        writeVarint32Raw(value);
    }

    @Override
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        ensureSpace(5);
        // The tag packs the field number above a 3-bit wire type: field 1 with type 2 gives 10,
        // one byte; field 16 with type 0 gives 128, two bytes.
        writeVarint32Raw(fieldNumber << 3 | wireType);
    }

    /**
     * Same tag encoding as writeTag but without a space check, so callers must have reserved room
     * first.
     */
    public void writeTagRaw(int fieldNumber, int wireType) {
        writeVarint32Raw(fieldNumber << 3 | wireType);
    }

    public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        int end = writePosition;
        // If the bytes fit, they are copied into buffer. Otherwise buffer is topped up and flushed
        // whole, and the rest is either copied in or, if larger than limit, written directly.
        // Example: limit 20, writePosition 15, length 30 means 5 bytes fill buffer, 20 are flushed
        // and the remaining 25 go straight to out.
        if (limit - end >= length) {
            System.arraycopy(value, offset, buffer, end, length);
            writePosition += length;
        } else {
            int bytesWritten = limit - end;
            System.arraycopy(value, offset, buffer, end, bytesWritten);
            int startIndex = offset + bytesWritten;
            // offset is reused from here on to hold the count of bytes still to write.
            offset = length - bytesWritten;
            this.writePosition = limit;
            out.write(buffer, 0, limit);
            writePosition = 0;
            if (offset <= limit) {
                System.arraycopy(value, startIndex, buffer, 0, offset);
                writePosition = offset;
            } else {
                out.write(value, startIndex, offset);
            }
        }
    }

    /**
     * Little-endian, lowest byte first, so 1 becomes 01 followed by seven zero bytes; no space
     * check is made here.
     */
    public void writeFixed64Raw(long value) {
        int end = writePosition;
        writePosition = end + 1;
        buffer[end] = (byte) (value & 255);
        writePosition = end + 2;
        buffer[end + 1] = (byte) ((value >> 8) & 255);
        writePosition = end + 3;
        buffer[end + 2] = (byte) ((value >> 16) & 255);
        writePosition = end + 4;
        buffer[end + 3] = (byte) ((value >> 24) & 255);
        writePosition = end + 5;
        buffer[end + 4] = (byte) (((int) (value >> 32)) & 255);
        writePosition = end + 6;
        buffer[end + 5] = (byte) (((int) (value >> 40)) & 255);
        writePosition = end + 7;
        buffer[end + 6] = (byte) (((int) (value >> 48)) & 255);
        writePosition = end + 8;
        buffer[end + 7] = (byte) (((int) (value >> 56)) & 255);
    }

    @Override
    public void writeRawByte(byte value) throws IOException {
        // Only a full buffer is flushed, so a single byte always has room.
        if (writePosition == limit) {
            out.write(buffer, 0, writePosition);
            writePosition = 0;
        }
        buffer[writePosition++] = value;
    }

    /** Writes the first {@code length} bytes of {@code value}, without tag or length prefix. */
    @Override
    public void writeByteArray(int length, byte[] value) throws IOException {
        writeRawBytes(value, 0, length);
    }

    /** Write a {@code bytes} field, including tag, to the stream. */
    @Override
    public void writeBytesField(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    /** Write a {@code string} field, including tag, to the stream. */
    @Override
    public void writeStringField(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public void writeVarint32Raw(int value) {
        // Both branches emit the same bytes: seven bits per byte, lowest first, with 0x80 set on
        // every byte but the last, so 300 encodes as AC 02. The unsigned shift makes a negative
        // int end after five bytes.
        if (AbstractCodedOutput.HAS_UNSAFE_ARRAY_OPERATIONS) {
            byte[] buffer = this.buffer;
            while (true) {
                if ((value & ~0x7F) == 0) {
                    int writePosition = this.writePosition;
                    this.writePosition = writePosition + 1;
                    MemoryPeekPoke.MEMORY_ACCESSOR.putByte(buffer, writePosition + MemoryPeekPoke.BYTE_ARRAY_BASE_OFFSET, (byte) value);
                    break;
                } else {
                    int writePosition2 = this.writePosition;
                    this.writePosition = writePosition2 + 1;
                    MemoryPeekPoke.MEMORY_ACCESSOR.putByte(buffer, writePosition2 + MemoryPeekPoke.BYTE_ARRAY_BASE_OFFSET,
                            (byte) ((value & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    buffer[writePosition++] = (byte) value;
                    break;
                } else {
                    buffer[writePosition++] = (byte) ((value & 0x7F) | 0x80);
                    value >>>= 7;
                }
            }
        }
    }

    public void writeVarint64Raw(long value) {
        // Same scheme for 64 bits; a negative long takes ten bytes because the unsigned shift
        // walks all 64 bits.
        if (AbstractCodedOutput.HAS_UNSAFE_ARRAY_OPERATIONS) {
            byte[] buffer = this.buffer;
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    long writePosition = this.writePosition;
                    this.writePosition = (int) (writePosition + 1);
                    MemoryPeekPoke.MEMORY_ACCESSOR.putByte(buffer, writePosition + MemoryPeekPoke.BYTE_ARRAY_BASE_OFFSET, (byte) value);
                    break;
                } else {
                    long writePosition2 = this.writePosition;
                    this.writePosition = (int) (writePosition2 + 1);
                    MemoryPeekPoke.MEMORY_ACCESSOR.putByte(buffer, writePosition2 + MemoryPeekPoke.BYTE_ARRAY_BASE_OFFSET,
                            (byte) ((((int) value) & 0x7F) | 0x80));
                    value >>>= 7;
                }
            }
        } else {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    buffer[writePosition++] = (byte) value;
                    break;
                } else {
                    buffer[writePosition++] = (byte) ((((int) value) & 0x7F) | 0x80);
                    value >>>= 7;
                }
            }
        }
    }

    /**
     * Writes four little-endian bytes with no space check; callers reserve 4 bytes first.
     */
    public void writeFixed32Raw(int value) {
        int end = writePosition;
        writePosition = end + 1;
        buffer[end] = (byte) (value & 255);
        writePosition = end + 2;
        buffer[end + 1] = (byte) ((value >> 8) & 255);
        writePosition = end + 3;
        buffer[end + 2] = (byte) ((value >> 16) & 255);
        writePosition = end + 4;
        buffer[end + 3] = (byte) ((value >> 24) & 255);
    }
}
