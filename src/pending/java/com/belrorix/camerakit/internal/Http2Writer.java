/*
 * Writes HTTP/2 frame headers to a buffered sink and owns an HPACK writer over its own segmented
 * buffer. The maximum frame size starts at 16384 and bounds each header's length. close marks the
 * writer closed and closes the sink.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.Locale;
import java.util.logging.Level;
import text.TextJoiner;
import app.jalrinia.DrawHelpers;

public final class Http2Writer implements Closeable {
    public boolean closed;
    public final HpackWriter hpackWriter;
    public int maxFrameSize;
    public final SegmentedBuffer buffer;
    public final RealBufferedSink sink;

    public Http2Writer(RealBufferedSink sink2) {
        this.sink = sink2;
        this.buffer = new SegmentedBuffer();
        this.hpackWriter = new HpackWriter(this.buffer);
        this.maxFrameSize = 16384;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }

    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        if (Http2Logs.logger.isLoggable(Level.FINE)) {
            Http2Logs.logger.fine(Http2Frames.format(false, streamId, length, type, flags));
        }
        // Lengths above maxFrameSize and stream ids with the top bit set are rejected before any
        // byte is written.
        if (length <= this.maxFrameSize) {
            if (!((streamId & Integer.MIN_VALUE) != 0)) {
                RealBufferedSink sink2 = this.sink;
                // The length goes out as three big-endian bytes, so 16384 (0x004000) becomes 0x00,
                // 0x40, 0x00, followed by the type, the flags and the 31-bit stream id.
                sink2.writeByte((length >>> 16) & 255);
                sink2.writeByte((length >>> 8) & 255);
                sink2.writeByte(length & 255);
                sink2.writeByte(type & 255);
                sink2.writeByte(flags & 255);
                sink2.writeInt(Integer.MAX_VALUE & streamId);
                return;
            }
            Locale locale = Locale.US;
            throw new IllegalArgumentException(TextJoiner.join(streamId, "reserved bit set: "));
        }
        Locale locale2 = Locale.US;
        throw new IllegalArgumentException(DrawHelpers.concatInts(this.maxFrameSize, length, "FRAME_SIZE_ERROR length > ", ": "));
    }
}
