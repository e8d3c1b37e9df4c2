// Stands for the camera SDK's periodic tick: the signal that asks for the features to be read again.
package com.belrorix.camerakit.internal;

public final class Tick {
    public static final Tick INSTANCE = new Tick();

    private Tick() {
    }
}
