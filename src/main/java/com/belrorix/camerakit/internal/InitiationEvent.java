// Stands for the SDK's event that starts a set of remote requests at a given time.
package com.belrorix.camerakit.internal;

import java.util.List;

public final class InitiationEvent {
    public final List requests;
    public final long startTime;

    public InitiationEvent(List requests, long startTime) {
        this.requests = requests;
        this.startTime = startTime;
    }

    public final long getStartTime() {
        return startTime;
    }
}
