package com.belrorix.camerakit.internal;

public final class InstanceHolder {

    /**
     * Shared instance; the class has no state, so one is enough.
     */
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
