// Stands for the camera SDK's lens-layers holder of the lens core stream (ComponentFactory kind 5 builds it
// from the lens adjustments repository and a scheduler): it keeps both, and its updates stream hands each
// update published to it to the relays subscribed at that moment (read from the call shape).
package com.belrorix.camerakit.internal;

public final class HistoryEntry {
    public final LensAdjustmentsRepository repository;
    public final Scheduler scheduler;
    public final PublishRelay updates = new PublishRelay();

    public HistoryEntry(LensAdjustmentsRepository repository, Scheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }
}
