package com.belrorix.camerakit.internal;

public final class EmptySource implements SourceStream {
    @Override
    public final void close() {
    }

    @Override
    public final long read(long byteCount, Buffer2 buffer) {
        return -1;
    }

    @Override
    public final Timeline timeout() {
        return Timeline.NONE;
    }
}
