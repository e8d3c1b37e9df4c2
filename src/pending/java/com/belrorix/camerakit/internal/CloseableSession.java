/*
 * Ends a camera session by disposing its emitter, closing the output connection and reporting a
 * metric event. The event carries the camera facing, the media type, the elapsed seconds and the
 * asset source taken from the holder's value. The constructor captures every value close needs, so
 * close reads no other state.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CloseableSession implements Closeable {
    public final LambdaObserver emitter;
    public final int inputCameraFacing;
    public final int mediaType;
    public final PatternHolder holder;
    public final Closeable outputConnection;
    public final ProfilingImageProcessor processor;
    public final long startTime;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        Closeable outputConnection = this.outputConnection;
        RuntimeChecks.checkNotNullParameter(outputConnection, "$outputConnection");
        int inputCameraFacing = this.inputCameraFacing;
        ParamChecks.checkNotNullWithMessage(inputCameraFacing, "$inputCameraFacingOnStart");
        int mediaType = this.mediaType;
        ParamChecks.checkNotNullWithMessage(mediaType, "$mediaType");
        // If closing the connection throws IOException, no metric is reported, though the emitter
        // is already disposed.
        DisposeUtils.dispose(this.emitter);
        outputConnection.close();
        ProfilingImageProcessor profilingImageProcessor = this.processor;
        // Duration in milliseconds since startTime is reported in seconds, e.g. 2500 ms becomes
        // 2.5.
        long elapsed = profilingImageProcessor.clock.now(TimeUnit.MILLISECONDS) - this.startTime;
        // The event's own timestamp comes from timeUnitSource, not from the clock used for the
        // elapsed time.
        profilingImageProcessor.eventReporter.report(new SessionMetricEvent(inputCameraFacing, elapsed / 1000.0d, mediaType, AssetSource.toEventValue((AbstractPayload) this.holder.value), profilingImageProcessor.timeUnitSource.now(TimeUnit.MILLISECONDS)));
    }

    /**
     * startTime must be in milliseconds from processor.clock, since close subtracts it from that
     * clock's current reading.
     */
    public CloseableSession(LambdaObserver emitter, Closeable closeable, ProfilingImageProcessor processor, long startTime, int inputCameraFacing, int mediaType, PatternHolder holder) {
        this.emitter = emitter;
        this.outputConnection = closeable;
        this.processor = processor;
        this.startTime = startTime;
        this.inputCameraFacing = inputCameraFacing;
        this.mediaType = mediaType;
        this.holder = holder;
    }
}
