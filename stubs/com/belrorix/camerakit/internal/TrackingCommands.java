// Stands for the SDK's geo data processor's argument-free tracking command: STOP ends location tracking
// (a start command carries its interval and distance filter on its own).
package com.belrorix.camerakit.internal;

public final class TrackingCommands {
    public static final TrackingCommands STOP = new TrackingCommands("STOP");

    private final String name;

    private TrackingCommands(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
