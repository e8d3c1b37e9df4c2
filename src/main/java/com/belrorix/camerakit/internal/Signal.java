// Stands for the camera SDK's start signal: put ahead of a state stream, so that streams combined with it have a first value before any real state.
package com.belrorix.camerakit.internal;

public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
