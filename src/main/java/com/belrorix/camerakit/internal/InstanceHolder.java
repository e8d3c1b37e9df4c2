/*
 * Exposes a single InstanceHolder, created eagerly at class initialization, as INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE;

    static {
        InstanceHolder instanceHolder = new InstanceHolder();
        INSTANCE = instanceHolder;
    }
}
