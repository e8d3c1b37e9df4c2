// Stands for the camera SDK wire client's task that records whether one of a subchannel's transports is in use.
package com.belrorix.camerakit.internal;

public final class InUseUpdate implements Runnable {
    public final ManagedSubchannel subchannel;
    public final TransportEntry entry;
    public final boolean inUse;

    public InUseUpdate(ManagedSubchannel subchannel, TransportEntry entry, boolean inUse) {
        this.subchannel = subchannel;
        this.entry = entry;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        if (inUse) {
            subchannel.inUse.add(entry);
        } else {
            subchannel.inUse.remove(entry);
        }
    }
}
