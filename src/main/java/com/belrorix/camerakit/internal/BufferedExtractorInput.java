package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * The camera SDK's extractor input over an upstream byte source: reads move position on, and
 * peeks read ahead into a peek buffer that later reads and skips take from first.
 */
public final class BufferedExtractorInput implements ProviderMarker {
    private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 64 * 1024;
    private static final int SCRATCH_SPACE_SIZE = 4096;

    public final ByteSource upstream;
    /** Total length of the input, or -1 when unknown. */
    public final long length;
    public long position;
    public byte[] peekBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
    public int peekBufferPosition;
    public int peekBufferLength;
    private final byte[] scratchSpace = new byte[SCRATCH_SPACE_SIZE];

    public BufferedExtractorInput(ByteSource upstream, long position, long length) {
        this.upstream = upstream;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = readFromPeekBuffer(buffer, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(buffer, offset, length, 0, true);
        }
        if (bytesRead != -1) {
            position += bytesRead;
        }
        return bytesRead;
    }

    public void readFully(byte[] target, int offset, int length) throws IOException {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        while (bytesRead < length) {
            bytesRead = readFromUpstream(target, offset, length, bytesRead, false);
        }
        position += bytesRead;
    }

    public void skipFully(int length) throws IOException {
        int bytesSkipped = skipFromPeekBuffer(length);
        while (bytesSkipped < length) {
            bytesSkipped = readFromUpstream(scratchSpace, -bytesSkipped,
                    Math.min(length, bytesSkipped + scratchSpace.length), bytesSkipped, false);
        }
        position += bytesSkipped;
    }

    /**
     * Copies the next length bytes after the peek position into target and moves the peek
     * position on. At the end of input it returns false if allowEndOfInput is set and nothing was
     * peeked yet; otherwise it throws EOFException.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        ensureSpaceForPeek(length);
        int bytesPeeked = peekBufferLength - peekBufferPosition;
        while (bytesPeeked < length) {
            bytesPeeked = readFromUpstream(peekBuffer, peekBufferPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            peekBufferLength = peekBufferPosition + bytesPeeked;
        }
        peekBufferPosition += length;
        return true;
    }

    /** Grows the peek buffer so that length more bytes fit after the peek position. */
    public void ensureSpaceForPeek(int length) {
        int requiredLength = peekBufferPosition + length;
        if (requiredLength > peekBuffer.length) {
            int newLength = Math.max(requiredLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE, peekBuffer.length * 2);
            peekBuffer = Arrays.copyOf(peekBuffer, newLength);
        }
    }

    private int skipFromPeekBuffer(int length) {
        int bytesSkipped = Math.min(peekBufferLength, length);
        updatePeekBuffer(bytesSkipped);
        return bytesSkipped;
    }

    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (peekBufferLength == 0) {
            return 0;
        }
        int peekBytes = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, peekBytes);
        updatePeekBuffer(peekBytes);
        return peekBytes;
    }

    /** Drops bytesConsumed bytes from the front of the peek buffer. */
    private void updatePeekBuffer(int bytesConsumed) {
        peekBufferLength -= bytesConsumed;
        peekBufferPosition = 0;
        byte[] newPeekBuffer = peekBuffer;
        if (peekBufferLength < peekBuffer.length - PEEK_MIN_FREE_SPACE_AFTER_RESIZE) {
            newPeekBuffer = new byte[peekBufferLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
        }
        System.arraycopy(peekBuffer, bytesConsumed, newPeekBuffer, 0, peekBufferLength);
        peekBuffer = newPeekBuffer;
    }

    /**
     * Reads from upstream into target at offset + bytesAlreadyRead, up to offset + length, and
     * returns the new total read. At the end of input it returns -1 if allowEndOfInput is set and
     * nothing was read yet, and throws EOFException otherwise.
     */
    public int readFromUpstream(byte[] target, int offset, int length, int bytesAlreadyRead,
            boolean allowEndOfInput) throws IOException {
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int bytesRead = upstream.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesRead == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }
}
