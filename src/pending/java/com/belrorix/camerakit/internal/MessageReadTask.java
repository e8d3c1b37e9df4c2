/*
 * Runnable task for an RPC call, held as a Triple of listener (primary), recorded failure status
 * (secondary) and transport (tertiary). The constructor chosen sets the mode. Mode 0 passes
 * received metadata to the listener, and mode 1 parses queued input streams with the response
 * marshaller and hands each message to the listener. Any failure is stored in the Triple as a
 * CANCELLED status and the transport stream is cancelled, so later tasks on the same call see the
 * failure and skip listener callbacks.
 */
package com.belrorix.camerakit.internal;

import java.io.InputStream;
import java.util.logging.Logger;

public final class MessageReadTask extends TaskRunnable2 {
    public final int mode;
    public final Object payload;
    public final Triple call;

    public MessageReadTask(Triple mediaUtils, TaggedDelegate taggedDelegate) {
        super(((Transport) mediaUtils.tertiary).context, 0);
        // Mode 1 reads messages, and the payload is the holder whose target field gives the next
        // input stream.
        this.mode = 1;
        this.call = mediaUtils;
        this.payload = taggedDelegate;
    }

    public MessageReadTask(Triple mediaUtils, Metadata metadata2) {
        super(((Transport) mediaUtils.tertiary).context, 0);
        // Mode 0 delivers headers, and the payload is the received Metadata.
        this.mode = 0;
        this.call = mediaUtils;
        this.payload = metadata2;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                Tracer.INSTANCE.getClass();
                try {
                    TraceTag tag = ((Transport) this.call.tertiary).tag;
                    RpcStatus status2 = (RpcStatus) this.call.secondary;
                    // Headers are only delivered while no failure status has been recorded for the
                    // call.
                    if (status2 == null) {
                        try {
                            ((MediaUtils) this.call.primary).onCancel((Metadata) this.payload);
                        } catch (Throwable th) {
                            // A listener failure is stored before the stream is cancelled, so
                            // later tasks see the failure and stop delivering.
                            RpcStatus d = RpcStatus.CANCELLED.withCause(th).withDescription("Failed to read headers");
                            this.call.secondary = d;
                            ((Transport) this.call.tertiary).stream.cancel(d);
                        }
                    }
                } catch (Throwable th2) {
                    // Tracer calls on the failure path are guarded so that a tracer error is
                    // attached to the original throwable as a suppressed exception instead of
                    // replacing it.
                    try {
                        Tracer.INSTANCE.getClass();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    throw th2;
                }
                Tracer.INSTANCE.getClass();
                return;
            }
            default: {
                Tracer.INSTANCE.getClass();
                try {
                    readMessages();
                    return;
                } catch (Throwable th4) {
                    try {
                        Tracer.INSTANCE.getClass();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
            }
        }
    }

    public void readMessages() {
        TaggedDelegate taggedDelegate = (TaggedDelegate) this.payload;
        // With a failure already recorded, no message reaches the listener.
        if (((RpcStatus) this.call.secondary) != null) {
            Logger logger = IoUtils.LOGGER;
            // the call already failed: drain and close all pending streams
            while (true) {
                // Each stream is taken and the slot cleared in one step, so every stream is
                // processed at most once. A null target ends the loop.
                InputStream inputStream = (InputStream) taggedDelegate.target;
                taggedDelegate.target = null;
                if (inputStream == null) {
                    return;
                }
                IoUtils.closeQuietly(inputStream);
            }
        }
        try {
            while (true) {
                InputStream inputStream = (InputStream) taggedDelegate.target;
                taggedDelegate.target = null;
                if (inputStream == null) {
                    return;
                }
                try {
                    ((MediaUtils) this.call.primary).sendMessage(((Transport) this.call.tertiary).method.responseMarshaller.parse(inputStream));
                } catch (Throwable th) {
                    // If parsing or delivery fails, the stream is closed quietly and the error is
                    // rethrown to the outer handler.
                    IoUtils.closeQuietly(inputStream);
                    throw th;
                }
                inputStream.close();
            }
        } catch (Throwable th2) {
            // After a failure, the remaining queued streams are drained and closed, then the call
            // is marked CANCELLED and its stream is cancelled.
            Logger logger = IoUtils.LOGGER;
            while (true) {
                InputStream inputStream = (InputStream) taggedDelegate.target;
                taggedDelegate.target = null;
                if (inputStream == null) {
                    break;
                }
                IoUtils.closeQuietly(inputStream);
            }
            RpcStatus d = RpcStatus.CANCELLED.withCause(th2).withDescription("Failed to read message.");
            this.call.secondary = d;
            ((Transport) this.call.tertiary).stream.cancel(d);
        }
    }
}
