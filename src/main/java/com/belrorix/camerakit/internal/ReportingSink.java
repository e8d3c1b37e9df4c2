package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.Flushable;

public interface ReportingSink extends Closeable, Flushable {
    void close();

    void flush();

    /** The sink's timeout; an implementer gives it under one of the two names that callers use. */
    default Timeline getTimeline() {
        return timeout();
    }

    default Timeline timeout() {
        return getTimeline();
    }

    void write(long size, SegmentedBuffer buffer);
}
