// The camera SDK's closer of a profiled processor output: closing it ends the output's connection and reports how long
// the output was connected, with the camera facing, the output purpose and the lens that was active.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class OutputProfilingCloser implements Closeable {
    public final LambdaObserver emitter;
    public final Closeable connection;
    public final ProfilingImageProcessor processor;
    public final long startMillis;
    public final int facing;
    public final int purpose;
    public final AudioConsumerHolder permission;

    public OutputProfilingCloser(LambdaObserver emitter, Closeable connection, ProfilingImageProcessor processor, long startMillis, int facing, int purpose, AudioConsumerHolder permission) {
        this.emitter = emitter;
        this.connection = connection;
        this.processor = processor;
        this.startMillis = startMillis;
        this.facing = facing;
        this.purpose = purpose;
        this.permission = permission;
    }

    @Override
    public void close() throws IOException {
        // As for a profiled input, the connection is closed before the clock is read, so the
        // duration includes the close.
        DisposableHelper.dispose(emitter);
        connection.close();
        long durationMs = processor.clock.now(TimeUnit.MILLISECONDS) - startMillis;
        processor.bitmapReporter.accept(new CameraRecording(
                facing,
                (double) durationMs / 1000,
                purpose,
                ByteArrayUtils.getStringOrNull((AbstractPayload) permission.value),
                processor.timeUnitSource.now(TimeUnit.MILLISECONDS)));
    }
}
