// Stands for the SDK's file-backed queue (the event aggregator's store): a ring buffer of length-prefixed byte elements behind a 32-byte header (version, file length, element count, first and last positions).
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * Keeps the header mirrored in memory: fileLength, elementCount and the cached first and last
 * elements match what the last writeHeader stored, and buffer is scratch space shared by header
 * and length-prefix reads and writes, so calls on one instance must run one at a time.
 */
public final class QueueFile implements Closeable {
    /**
     * Source of zero bytes for erase, used at most 4096 bytes per call.
     */
    public static final byte[] ZEROES = new byte[4096];

    private static final int VERSIONED_HEADER = 0x80000001;

    public final File path;
    public final RandomAccessFile file;
    public final int headerLength = 32;
    public final byte[] buffer = new byte[32];
    public long fileLength;
    public int elementCount;
    public QueueElement first;
    public QueueElement last;
    public int modCount;
    public boolean closed;

    /**
     * Fails with IOException when the first header int differs from the expected version, when the
     * stored length exceeds the real file, or when it leaves no room past the 32-byte header; a
     * stored position of 0 becomes QueueElement.NULL.
     */
    public QueueFile(File path, RandomAccessFile file) throws IOException {
        this.path = path;
        this.file = file;
        file.seek(0L);
        file.readFully(buffer, 0, headerLength);
        if (readInt(0, buffer) != VERSIONED_HEADER) {
            throw new IOException("Unable to read version " + readInt(0, buffer) + " format.");
        }
        fileLength = readLong(4, buffer);
        elementCount = readInt(12, buffer);
        long firstOffset = readLong(16, buffer);
        long lastOffset = readLong(24, buffer);
        if (fileLength > file.length()) {
            throw new IOException("File is truncated. Expected length: " + fileLength + ", Actual length: " + file.length());
        }
        if (fileLength <= headerLength) {
            throw new IOException("File is corrupt; length stored in header (" + fileLength + ") is invalid.");
        }
        first = readElement(firstOffset);
        last = readElement(lastOffset);
    }

    /**
     * Big-endian: bytes 00 00 01 02 give 258.
     */
    public static int readInt(int offset, byte[] buffer) {
        return ((buffer[offset] & 0xff) << 24)
                + ((buffer[offset + 1] & 0xff) << 16)
                + ((buffer[offset + 2] & 0xff) << 8)
                + (buffer[offset + 3] & 0xff);
    }

    private static long readLong(int offset, byte[] buffer) {
        // Each half is masked to 32 bits first, so a low int with its top bit set does not
        // sign-extend over the high half.
        return ((readInt(offset, buffer) & 0xffffffffL) << 32) | (readInt(offset + 4, buffer) & 0xffffffffL);
    }

    private static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }

    private static void writeLong(byte[] buffer, int offset, long value) {
        writeInt(buffer, offset, (int) (value >> 32));
        writeInt(buffer, offset + 4, (int) value);
    }

    private QueueElement readElement(long position) throws IOException {
        // Position 0 lies inside the header, where no element can start, so it marks an empty
        // slot.
        if (position == 0L) {
            return QueueElement.NULL;
        }
        read(position, buffer, 4);
        return new QueueElement(readInt(0, buffer), position, 0);
    }

    /** Writes the header in place: version, file length, element count, first and last positions. */
    public void writeHeader(int elementCount, long fileLength, long firstPosition, long lastPosition) throws IOException {
        file.seek(0L);
        writeInt(buffer, 0, VERSIONED_HEADER);
        writeLong(buffer, 4, fileLength);
        writeInt(buffer, 12, elementCount);
        writeLong(buffer, 16, firstPosition);
        writeLong(buffer, 24, lastPosition);
        file.write(buffer, 0, headerLength);
    }

    /** Maps a position past the end of the file back to just after the header. */
    public long wrap(long position) {
        // Subtracts the ring length only once: with fileLength 4096, position 4100 becomes 32 +
        // 4100 - 4096 = 36, so positions must be less than one ring length past the end.
        return position < fileLength ? position : headerLength + position - fileLength;
    }

    /** Reads count bytes at the (wrapped) position, continuing after the header when the end is reached. */
    public void read(long position, byte[] into, int count) throws IOException {
        position = wrap(position);
        if (position + count <= fileLength) {
            file.seek(position);
            file.readFully(into, 0, count);
        } else {
            // Split across the end: with fileLength 4096, position 4090 and count 10, six bytes
            // come from the end and the last four from offset 32.
            int beforeEof = (int) (fileLength - position);
            file.seek(position);
            file.readFully(into, 0, beforeEof);
            file.seek(headerLength);
            file.readFully(into, beforeEof, count - beforeEof);
        }
    }

    private void write(long position, byte[] from, int offset, int count) throws IOException {
        position = wrap(position);
        if (position + count <= fileLength) {
            file.seek(position);
            file.write(from, offset, count);
        } else {
            int beforeEof = (int) (fileLength - position);
            file.seek(position);
            file.write(from, offset, beforeEof);
            file.seek(headerLength);
            file.write(from, offset + beforeEof, count - beforeEof);
        }
    }

    /** Overwrites count bytes at the position with the given zeroes. */
    public void erase(long position, byte[] zeroes, int count) throws IOException {
        write(position, zeroes, 0, count);
    }

    /** Appends one element to the end of the queue, growing the file when it has no room. */
    public void add(byte[] data) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        int count = data.length;
        // Growing comes first because it may move last to a new position, and the next line reads
        // that position.
        expandIfNecessary(count);
        boolean wasEmpty = elementCount == 0;
        // An empty queue starts right after the header; otherwise the element follows the last
        // one's 4-byte prefix and data, wrapped around the ring.
        long position = wasEmpty ? headerLength : wrap(last.position + 4L + last.length);
        QueueElement element = new QueueElement(count, position, 0);
        writeInt(buffer, 0, count);
        write(position, buffer, 0, 4);
        write(position + 4L, data, 0, count);
        long firstPosition = wasEmpty ? position : first.position;
        // The header is written only after the prefix and data, so the stored positions never
        // point at bytes not yet written.
        writeHeader(elementCount + 1, fileLength, firstPosition, position);
        last = element;
        elementCount++;
        modCount++;
        if (wasEmpty) {
            first = last;
        }
    }

    /**
     * Counts the header too. Contiguous: first 32, last 100 of length 20 gives 68 + 4 + 20 + 32 =
     * 124. Wrapped, with fileLength 4096: first 4000, last 40 of length 10 gives 40 + 4 + 10 +
     * 4096 - 4000 = 150.
     */
    private long usedBytes() {
        if (elementCount == 0) {
            return headerLength;
        }
        if (last.position >= first.position) {
            return (last.position - first.position) + 4L + last.length + headerLength;
        }
        return last.position + 4L + last.length + fileLength - first.position;
    }

    private void expandIfNecessary(int dataLength) throws IOException {
        long elementLength = 4L + dataLength;
        long remaining = fileLength - usedBytes();
        if (remaining >= elementLength) {
            return;
        }
        long newLength = fileLength;
        // Doubles until the added space fits: fileLength 4096 with 10 bytes free and a 104-byte
        // element gives remaining 4106 and newLength 8192 after one pass.
        do {
            remaining += newLength;
            newLength <<= 1;
        } while (remaining < elementLength);
        file.setLength(newLength);
        file.getChannel().force(true);

        // When the queue wraps around, the part at the start of the ring moves behind the old end.
        long endOfLast = wrap(last.position + 4L + last.length);
        long moved = 0L;
        // When the ring wraps, the bytes from the header up to the end of last are copied to the
        // old end, so the queue becomes contiguous in the larger file.
        if (endOfLast <= first.position) {
            FileChannel channel = file.getChannel();
            channel.position(fileLength);
            moved = endOfLast - headerLength;
            if (channel.transferTo(headerLength, moved, channel) != moved) {
                throw new AssertionError("Copied insufficient number of bytes!");
            }
        }
        // A last element inside the moved part shifts by the old length less the header: last at
        // 40 in a 4096-byte file moves to 4104.
        if (last.position < first.position) {
            long newLastPosition = fileLength + last.position - headerLength;
            writeHeader(elementCount, newLength, first.position, newLastPosition);
            last = new QueueElement(last.length, newLastPosition, 0);
        } else {
            writeHeader(elementCount, newLength, first.position, last.position);
        }
        fileLength = newLength;
        long position = headerLength;
        // The copy left at the start is zeroed in chunks of at most 4096 bytes; wrap now uses the
        // new length, so these writes stay in place.
        while (moved > 0) {
            int chunk = (int) Math.min(moved, ZEROES.length);
            erase(position, ZEROES, chunk);
            moved -= chunk;
            position += chunk;
        }
    }

    @Override
    public void close() throws IOException {
        // closed is set before the file is closed, so a later add throws IllegalStateException
        // even if closing fails.
        closed = true;
        file.close();
    }
}
