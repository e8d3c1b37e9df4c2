package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.Flushable;

public interface ReportingSink extends Closeable, Flushable {
    void close();

    void flush();

    Timeline getTimeline();

    void write(long size, SegmentedBuffer buffer);
}
