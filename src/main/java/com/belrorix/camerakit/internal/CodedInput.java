/*
 * Decodes a protocol message held in a byte array with a cursor, bufferPos. Callers loop on
 * readTag, then call a typed read or skipField for each field. Nested messages are bounded by
 * pushLimit: it clips bufferSize to the absolute currentLimit and parks the hidden remainder in
 * bufferSizeAfterLimit. Because of this, readTag returns 0 at a nested message's end, and
 * readRawByte and checkReadable report a read past it as truncated. readMessage restores the outer
 * limit afterwards.
 */
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of a protocol message from a byte array: tags, varints, fixed-width values,
 * length-delimited strings, bytes and nested messages, within a stack of length limits.
 */
public final class CodedInput {
    /**
     * The deepest nesting readMessage accepts, which bounds the recursion through mergeFrom.
     */
    private static final int RECURSION_LIMIT = 64;

    public final byte[] buffer;
    public int bufferSize;
    /**
     * Bytes between the current limit and the real end of the input, kept out of bufferSize while
     * a limit is pushed.
     */
    private int bufferSizeAfterLimit;
    public int bufferPos;
    /**
     * Integer.MAX_VALUE means no limit has been pushed.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Kept so checkLastTagWas can match end-group tags, and so readMessage can require 0, meaning
     * the nested message ran to its limit.
     */
    public int lastTag;
    private int recursionDepth;

    public CodedInput(byte[] buffer, int length) {
        this.buffer = buffer;
        this.bufferSize = length;
    }

    /** The next field's tag, or 0 at the end of the input or of the current limit. */
    public int readTag() throws InvalidMessageException {
        // bufferSize is clipped to the current limit, so reaching it means the end of the message
        // and is not an error.
        if (bufferPos == bufferSize) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new InvalidMessageException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) throws InvalidMessageException {
        if (lastTag != value) {
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Skips the field whose tag was just read; false on an end-group tag. */
    public boolean skipField(int tag) throws InvalidMessageException {
        // The low three bits are the wire type. For example, tag 0x1A is field 3 with type 2, so a
        // length varint is read and that many bytes are skipped.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readFixed64();
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                // A group skips inner fields until its end-group tag or the end of input. Start
                // tag 0x1B (field 3, type 3) must end with 0x1C, which is 24 | 4.
                while (true) {
                    int next = readTag();
                    if (next == 0 || !skipField(next)) {
                        break;
                    }
                }
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                readFixed32();
                return true;
            default:
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
        }
    }

    public boolean readBool() throws InvalidMessageException {
        return readRawVarint32() != 0;
    }

    public int readInt32() throws InvalidMessageException {
        return readRawVarint32();
    }

    public int readEnum() throws InvalidMessageException {
        return readRawVarint32();
    }

    public long readInt64() throws InvalidMessageException {
        return readRawVarint64();
    }

    public long readUInt64() throws InvalidMessageException {
        return readRawVarint64();
    }

    public long readVarint64() throws InvalidMessageException {
        return readRawVarint64();
    }

    public String readString() throws InvalidMessageException {
        // checkReadable rejects a negative size or one past the limit before any UTF-8 decoding.
        int size = readRawVarint32();
        checkReadable(size);
        String value = new String(buffer, bufferPos, size, StandardCharsets.UTF_8);
        bufferPos += size;
        return value;
    }

    public byte[] readBytes() throws InvalidMessageException {
        int size = readRawVarint32();
        checkReadable(size);
        byte[] value = new byte[size];
        System.arraycopy(buffer, bufferPos, value, 0, size);
        bufferPos += size;
        return value;
    }

    /** Reads a length-delimited nested message into message. */
    public void readMessage(NanoMessage message) throws InvalidMessageException {
        int length = readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw new InvalidMessageException("Protocol message had too many levels of nesting.");
        }
        // While the limit is pushed, the nested mergeFrom sees tag 0 at its end.
        // checkLastTagWas(0) then rejects a nested message that stopped early on an end-group tag.
        int oldLimit = pushLimit(length);
        recursionDepth++;
        message.mergeFrom(this);
        checkLastTagWas(0);
        recursionDepth--;
        // Restores the outer limit and gives back the bytes that pushLimit hid.
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    public int readRawVarint32() throws InvalidMessageException {
        // Keeps the low 32 bits, so a negative int32 written as a ten-byte varint comes back as
        // the same negative value.
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws InvalidMessageException {
        long result = 0;
        // Each byte adds 7 bits, low group first, and a set high bit means another byte follows.
        // For example, 0xAC 0x02 gives 44 | 2 << 7 = 300. After ten bytes that all keep the high
        // bit set, the varint is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidMessageException("CodedInputStream encountered a malformed varint.");
    }

    public int readFixed32() throws InvalidMessageException {
        checkReadable(4);
        // Little-endian: the first byte holds the lowest bits.
        int value = (buffer[bufferPos] & 0xFF) | (buffer[bufferPos + 1] & 0xFF) << 8
                | (buffer[bufferPos + 2] & 0xFF) << 16 | (buffer[bufferPos + 3] & 0xFF) << 24;
        bufferPos += 4;
        return value;
    }

    public long readFixed64() throws InvalidMessageException {
        // The masks keep the low word's sign from spreading into the high 32 bits.
        long low = readFixed32() & 0xFFFFFFFFL;
        long high = readFixed32() & 0xFFFFFFFFL;
        return low | high << 32;
    }

    /** Limits reading to the next byteLimit bytes; returns the limit before. */
    public int pushLimit(int byteLimit) throws InvalidMessageException {
        if (byteLimit < 0) {
            throw new InvalidMessageException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // A limit is an absolute position, and a nested limit may not reach past the enclosing
        // one.
        int limit = byteLimit + bufferPos;
        int oldLimit = currentLimit;
        if (limit > oldLimit) {
            throw truncated();
        }
        currentLimit = limit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    /** Applies currentLimit to the readable size, after it was set or restored. */
    public void recomputeBufferSizeAfterLimit() {
        // First undoes the previous clipping. With bufferSize 100, pushing 20 at position 10 gives
        // a currentLimit of 30, bufferSize 30 and 70 hidden. Restoring Integer.MAX_VALUE gives
        // bufferSize 100 again with nothing hidden.
        bufferSize += bufferSizeAfterLimit;
        if (bufferSize > currentLimit) {
            bufferSizeAfterLimit = bufferSize - currentLimit;
            bufferSize -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    /** The bytes left before the current limit, or -1 when there is none. */
    public int getBytesUntilLimit() {
        if (currentLimit == Integer.MAX_VALUE) {
            return -1;
        }
        return currentLimit - bufferPos;
    }

    public void rewindToPosition(int position) {
        bufferPos = position;
    }

    public void rewindTo(int position) {
        rewindToPosition(position);
    }

    private byte readRawByte() throws InvalidMessageException {
        // This may be the limit and not the array's end, so a varint running past a nested message
        // counts as truncated.
        if (bufferPos == bufferSize) {
            throw truncated();
        }
        return buffer[bufferPos++];
    }

    private void skipRawBytes(int size) throws InvalidMessageException {
        if (size < 0) {
            throw new InvalidMessageException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        checkReadable(size);
        bufferPos += size;
    }

    private void checkReadable(int size) throws InvalidMessageException {
        // Compared against the remaining bytes instead of bufferPos + size, so a huge size can't
        // overflow the sum.
        if (size < 0 || size > bufferSize - bufferPos) {
            throw truncated();
        }
    }

    private static InvalidMessageException truncated() {
        return new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
