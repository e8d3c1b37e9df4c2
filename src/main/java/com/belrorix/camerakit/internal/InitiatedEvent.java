// Stands for the SDK's lens-initiated event: the timed event whose time later lens state events are paired with.
package com.belrorix.camerakit.internal;

public final class InitiatedEvent extends TimedEvent {
    public InitiatedEvent(long timestamp, String activeLensId, String upcomingLensId) {
        super(timestamp, activeLensId, upcomingLensId);
    }
}
