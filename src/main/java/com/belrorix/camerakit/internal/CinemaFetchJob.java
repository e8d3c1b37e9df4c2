// Stands for the SDK's trigger mapper (minified, merged by kind; kind 1): maps each event of a trigger source to the camera event type it triggers.
package com.belrorix.camerakit.internal;

public final class CinemaFetchJob implements Function3 {
    public final Class eventType;
    public final int kind;

    public CinemaFetchJob(Class eventType, int kind) {
        this.eventType = eventType;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object event) {
        return eventType;
    }
}
