/*
 * Source stream with no data: every read reports end of stream with -1, close does nothing, and
 * its timeout is Timeline.NONE.
 */
package com.belrorix.camerakit.internal;

public final class EmptySource implements SourceStream {
    @Override
    public final void close() {
    }

    @Override
    public final long read2(long byteCount, SegmentedBuffer buffer) {
        return -1;
    }

    @Override
    public final Timeline timeout() {
        return Timeline.NONE;
    }
}
