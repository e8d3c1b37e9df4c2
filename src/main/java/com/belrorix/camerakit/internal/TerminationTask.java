// Stands for the camera SDK wire client's clean-up after a transport terminated: the subchannel drops the transport its listener held.
package com.belrorix.camerakit.internal;

public final class TerminationTask implements Runnable {
    public final StreamHandler listener;
    public final int kind;

    public TerminationTask(StreamHandler listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ManagedSubchannel subchannel = (ManagedSubchannel) listener.service;
        TransportEntry entry = (TransportEntry) listener.response;
        subchannel.transports.remove(entry);
        if (subchannel.activeTransport == entry) {
            subchannel.activeTransport = null;
        }
    }
}
