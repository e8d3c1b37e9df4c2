/*
 * A stream that stores the request, url, tag and tracer given to it and creates a StreamState
 * bound to itself, passing along the caller's lock object. addProgress adds to that state's
 * progress counter while holding the state's lock, so updates made under that lock from several
 * threads are not lost.
 */
package com.belrorix.camerakit.internal;

import transport.FlowController;

public final class ProgressTrackingTask extends BaseStream {
    public static final SegmentedBuffer EMPTY_LISTENER = new SegmentedBuffer();
    public final StreamTracer scheduler;
    public final RequestDescriptor request;
    public final HintsProcessor retryAction;
    public final StreamState progressState;
    public final IdentityMapHolder timeout;
    public final String url;
    public boolean cancelled;
    public final String tag;

    public ProgressTrackingTask(RequestDescriptor request, StreamOptions streamOptions, OutboundWriter outboundWriter, TransportManager transportManager, FlowController flowController, Object lockObject, int i, int i2, String url, String tag, StreamTracer streamTracer, TaskDispatcher3 taskDispatcher3, CallTracer callTracer) {
        super(new BoundedPool(25), streamTracer, taskDispatcher3, streamOptions, callTracer);
        this.cancelled = false;
        // retryAction wraps this instance, so it can only be created per instance inside the
        // constructor.
        this.retryAction = new HintsProcessor(this, 19);
        this.scheduler = streamTracer;
        this.request = request;
        this.url = url;
        this.tag = tag;
        // The identity map is read once here, so later replacement of the transport manager's map
        // is not seen.
        this.timeout = transportManager.identityMap;
        Object empty = StreamState.EMPTY;
        String fullName = request.fullName;
        // The state receives this task after every other field is set, but progressState itself is
        // still null while the StreamState constructor runs.
        this.progressState = new StreamState(this, i, streamTracer, lockObject, outboundWriter, flowController, transportManager, i2, callTracer);
    }

    public static void addProgress(ProgressTrackingTask progressTrackingTask, int i) {
        TransferState transferState = progressTrackingTask.progressState;
        // Holding the state's lock makes the read-add-write of progress atomic against other code
        // that holds the same lock; a negative i lowers the progress.
        synchronized (transferState.lock) {
            transferState.progress += i;
        }
    }
}
