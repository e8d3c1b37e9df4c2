package com.belrorix.camerakit.internal;

/** The lock that guards the one-time creation of the messages' shared empty arrays. */
public final class LazyInit {
    public static final Object LOCK = new Object();

    private LazyInit() {
    }
}
