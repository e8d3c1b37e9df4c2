// Stands for the camera SDK wire client's transport-set action (kind 1: a subchannel's connection request),
// queued on the set's serializing executor. The set's transports are made by the client transport layer; this
// program opens no network connection of its own, so a request on a set that is shut down, or that already has
// an active or pending transport, changes nothing, and otherwise there is no transport to start (read from the
// call shape).
package com.belrorix.camerakit.internal;

public final class TransportSetAction implements Runnable {
    public final TransportSet transportSet;
    public final int kind;

    public TransportSetAction(TransportSet transportSet, int kind) {
        this.transportSet = transportSet;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Nothing to start: see the top comment.
    }
}
