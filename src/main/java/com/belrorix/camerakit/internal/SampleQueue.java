package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.Arrays;

/**
 * The camera SDK's Ogg packet assembler: joins page segments into whole packets in buffer.
 */
public final class SampleQueue {
    public final PageHeader header = new PageHeader();
    public final ExtractorInput buffer = new ExtractorInput(new byte[65025], 0);
    public int segmentIndex = -1;
    public boolean populated;
    private int segmentCount;

    /**
     * Reads the next whole packet into buffer. Returns false at the end of input.
     */
    public boolean populate(ProviderMarker input) throws IOException {
        BufferedExtractorInput in = (BufferedExtractorInput) input;
        if (populated) {
            populated = false;
            buffer.reset(0);
        }
        while (!populated) {
            if (segmentIndex < 0) {
                if (!header.skipToPage(input, -1) || !header.readPage(input, true)) {
                    return false;
                }
                int index = 0;
                int bytesToSkip = header.headerSize;
                // A page that continues a packet whose start was never read: skip that tail.
                if ((header.type & 1) == 1 && buffer.limit == 0) {
                    bytesToSkip += packetSize(0);
                    index += segmentCount;
                }
                in.skipFully(bytesToSkip);
                segmentIndex = index;
            }
            int size = packetSize(segmentIndex);
            int next = segmentIndex + segmentCount;
            if (size > 0) {
                int limit = buffer.limit;
                if (buffer.data.length < limit + size) {
                    byte[] grown = Arrays.copyOf(buffer.data, limit + size);
                    buffer.reset(grown, limit);
                }
                in.readFully(buffer.data, limit, size);
                buffer.setLimit(limit + size);
                populated = header.laces[next - 1] != 255;
            }
            segmentIndex = next == header.segmentCount ? -1 : next;
        }
        return true;
    }

    /** Sums the laces of the packet starting at startIndex; sets how many segments it spans. */
    private int packetSize(int startIndex) {
        segmentCount = 0;
        int size = 0;
        while (startIndex + segmentCount < header.segmentCount) {
            int lace = header.laces[startIndex + segmentCount++];
            size += lace;
            if (lace != 255) {
                break;
            }
        }
        return size;
    }
}
