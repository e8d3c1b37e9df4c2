// The camera SDK's state of an asynchronous media codec: its buffer queues, formats and pending flushes, guarded by one lock.
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayDeque;

public final class AsyncCodecCallback {
    public final Object lock = new Object();
    public final WavHeader availableInputBuffers = new WavHeader();
    public final WavHeader availableOutputBuffers = new WavHeader();
    public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos = new ArrayDeque<>();
    public final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    public MediaFormat currentFormat;
    public MediaCodec.CodecException pendingError;
    public IllegalStateException internalError;
    public long pendingFlushCount;
    public boolean shutDown;

    /** Keeps the error for the codec's next dequeue call to throw. */
    public final void onError(IllegalStateException error) {
        synchronized (this.lock) {
            this.internalError = error;
        }
    }
}
