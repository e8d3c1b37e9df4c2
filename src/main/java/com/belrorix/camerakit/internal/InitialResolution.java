package com.belrorix.camerakit.internal;

/**
 * A resolution value that consumers replace as new ones arrive; it starts at the given one.
 */
public final class InitialResolution {
    public volatile Object value;

    public InitialResolution(Object value) {
        this.value = value;
    }
}
