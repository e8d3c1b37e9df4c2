/*
 * Task that reports a call's final status to a listener, in one of two modes set by the
 * constructor. Mode 0 reports that a compressor name could not be found. Mode 1 runs runInternal:
 * it flushes the transport's tracker, reports a status, then disposes one of two handles on the
 * dispatcher. Both constructors pass the transport's executor with kind 0 to TaskRunnable2. run
 * therefore attaches that executor as a ScopedContext around execute, and the executor must be a
 * ScopedContext.
 */
package com.belrorix.camerakit.internal;

public final class CompressorTask extends TaskRunnable2 {
    /**
     * 0 for the missing-compressor report, 1 for the status report that runs runInternal.
     */
    public final int mode;
    public final Object owner;
    public final Object target3;
    public final Object extra;

    public CompressorTask(Transport transport, MediaUtils logger, String name) {
        super(transport.executor, 0);
        this.mode = 0;
        this.owner = transport;
        this.target3 = logger;
        this.extra = name;
    }

    @Override
    public void execute() {
        switch (this.mode) {
            case 0:
                Transport transport = (Transport) this.owner;
                MediaUtils logger = (MediaUtils) this.target3;
                // The status is UNKNOWN, with the requested compressor name in its description.
                RpcStatus failure =
                        RpcStatus.UNKNOWN.withDescription(
                                "Unable to find compressor by name " + ((String) this.extra));
                // An empty Metadata is sent as the trailers.
                Metadata trailers = new Metadata();
                transport.getClass();
                logger.bind(failure, trailers);
                return;
            default:
                Tracer.INSTANCE.getClass();
                try {
                    runInternal();
                    return;
                } catch (Throwable e) {
                    try {
                        Tracer.INSTANCE.getClass();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    // The original Throwable is rethrown after any secondary failure is attached
                    // to it as suppressed.
                    throw e;
                }
        }
    }

    public void runInternal() {
        Triple adapter = (Triple) this.owner;
        ((Transport) adapter.tertiary).tracker.flush();
        RpcStatus status = (RpcStatus) this.target3;
        Metadata metadata = (Metadata) this.extra;
        RpcStatus status2 = (RpcStatus) adapter.secondary;
        // A status stored in the adapter's secondary slot overrides the one given at construction,
        // and it is paired with fresh, empty metadata instead of the given metadata.
        if (status2 != null) {
            status = status2;
            metadata = new Metadata();
        }
        try {
            Transport transport = (Transport) adapter.tertiary;
            MediaUtils logger = (MediaUtils) adapter.primary;
            transport.getClass();
            logger.bind(status, metadata);
        } finally {
            UriRequestDispatcher dispatcher = ((Transport) adapter.tertiary).dispatcher;
            if (status.isOk()) {
                ((Disposable) dispatcher.secondary).dispose();
            } else {
                ((Disposable) dispatcher.owner).dispose();
            }
        }
    }

    /**
     * The adapter's primary slot holds the listener, secondary an optional overriding status, and
     * tertiary the transport.
     */
    public CompressorTask(Triple adapter, RpcStatus status, Metadata metadata) {
        super(((Transport) adapter.tertiary).executor, 0);
        this.mode = 1;
        this.owner = adapter;
        this.target3 = status;
        this.extra = metadata;
    }
}
