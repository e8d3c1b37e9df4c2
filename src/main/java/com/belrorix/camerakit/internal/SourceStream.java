/*
 * Defines a closeable source whose read2 takes a byte count and a SegmentedBuffer sink, and whose
 * timeout returns a Timeline.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public interface SourceStream extends Closeable {

  long read2(long byteCount, SegmentedBuffer sink);

  Timeline timeout();
}
