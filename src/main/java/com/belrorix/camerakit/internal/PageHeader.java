package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.io.IOException;

/**
 * The camera SDK's Ogg page header: finds the next page in an input and reads its header fields
 * and segment table by peeking, so the input's read position stays at the page start.
 */
public final class PageHeader {
    public static final int MAX_SEGMENT_COUNT = 255;
    private static final int EMPTY_PAGE_HEADER_SIZE = 27;

    public int type;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;
    public int payloadSize;
    public final int[] laces = new int[MAX_SEGMENT_COUNT];
    private final byte[] scratch = new byte[MAX_SEGMENT_COUNT];

    public void reset() {
        type = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;
    }

    /**
     * Skips forward to the next "OggS" capture pattern, but not past limit (-1 for no limit).
     * Returns false when the input or the limit ends first.
     */
    public boolean skipToPage(ProviderMarker input, long limit) throws IOException {
        BufferedExtractorInput in = (BufferedExtractorInput) input;
        in.peekBufferPosition = 0;
        while (limit == -1 || in.position + 4 < limit) {
            if (!peek(in, scratch, 4, true)) {
                break;
            }
            in.peekBufferPosition = 0;
            if (isCapturePattern(scratch)) {
                return true;
            }
            try {
                in.skipFully(1);
            } catch (EOFException e) {
                return false;
            }
        }
        in.peekBufferPosition = 0;
        // Moves on to the limit (or the end), so the next search starts after the scanned bytes.
        while (limit == -1 || in.position < limit) {
            try {
                in.skipFully(1);
            } catch (EOFException e) {
                break;
            }
        }
        return false;
    }

    /**
     * Peeks the page header at the current peek position. With quiet set, a missing or malformed
     * header gives false; without it, an end of input or a malformed header throws.
     */
    public boolean readPage(ProviderMarker input, boolean quiet) throws IOException {
        BufferedExtractorInput in = (BufferedExtractorInput) input;
        reset();
        if (!peek(in, scratch, EMPTY_PAGE_HEADER_SIZE, quiet) || !isCapturePattern(scratch)) {
            if (quiet) {
                return false;
            }
            throw new MediaParseException("expected OggS capture pattern at begin of page", null, true);
        }
        if (scratch[4] != 0) {
            if (quiet) {
                return false;
            }
            throw new MediaParseException("unsupported bit stream revision", null, true);
        }
        type = scratch[5] & 0xff;
        long granule = 0;
        for (int i = 7; i >= 0; i--) {
            granule = (granule << 8) | (scratch[6 + i] & 0xff);
        }
        granulePosition = granule;
        segmentCount = scratch[26] & 0xff;
        headerSize = EMPTY_PAGE_HEADER_SIZE + segmentCount;
        if (!peek(in, scratch, segmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < segmentCount; i++) {
            laces[i] = scratch[i] & 0xff;
            payloadSize += laces[i];
        }
        return true;
    }

    private static boolean isCapturePattern(byte[] bytes) {
        return bytes[0] == 'O' && bytes[1] == 'g' && bytes[2] == 'g' && bytes[3] == 'S';
    }

    private static boolean peek(BufferedExtractorInput in, byte[] target, int length, boolean quiet)
            throws IOException {
        try {
            return in.peekFully(target, 0, length, quiet);
        } catch (EOFException e) {
            if (quiet) {
                return false;
            }
            throw e;
        }
    }
}
