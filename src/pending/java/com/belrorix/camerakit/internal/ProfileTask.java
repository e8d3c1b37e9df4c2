/*
 * Runs one of two stream callbacks picked by kind: 0 closes the stream through its listener, and
 * any other value signals readiness. Both read the StreamState held in holder.context and share
 * its closed flag.
 */
package com.belrorix.camerakit.internal;

public final class ProfileTask implements Runnable {

    public final int kind;
    public final MultiplexedDelegate holder;

    public ProfileTask(MultiplexedDelegate holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                StreamState server = (StreamState) holder.context;
                // Marked closed before the listener's close runs, so a ready task that runs later
                // skips onReady for this stream.
                server.closed = true;
                EventSink sink = server.listener;
                CloseArgs closeArgs = server.pendingClose;
                // Expects pendingClose to be set before this runs, and casts its three parts to
                // status, trailers and header data.
                sink.close((RpcStatus) closeArgs.first, (Trailers) closeArgs.second, (HeaderData) closeArgs.third);
                return;
            }
            default: {
                StreamState server = (StreamState) holder.context;
                if (!server.closed) {
                    server.listener.onReady();
                }
            }
        }
    }
}
