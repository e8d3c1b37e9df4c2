package com.belrorix.camerakit.internal;

/**
 * The camera SDK's parsable byte array: bytes in data up to limit, read big-endian from position.
 */
public final class ExtractorInput {
    public byte[] data;
    public int position;
    public int limit;

    public ExtractorInput(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ExtractorInput(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Makes room for limit bytes (keeping none of the old ones), with position 0. */
    public void reset(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside [0, " + limit + "]");
        }
        this.position = position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit + " outside [0, " + data.length + "]");
        }
        this.limit = limit;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public short readShort() {
        return (short) readUnsignedShort();
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /**
     * Steps over the UTF-8 coded number at position (a frame header's frame or sample number, one to
     * seven bytes: the count of leading one bits of the first byte gives the length).
     */
    public void resetPeekPosition() {
        int first = readUnsignedByte();
        int ones = 0;
        for (int mask = 0x80; mask != 0 && (first & mask) != 0; mask >>= 1) {
            ones++;
        }
        // 0xxxxxxx is one byte; 110xxxxx two bytes, 1110xxxx three, up to 1111111x seven.
        int extra = ones == 0 ? 0 : ones - 1;
        setPosition(position + extra);
    }
}
