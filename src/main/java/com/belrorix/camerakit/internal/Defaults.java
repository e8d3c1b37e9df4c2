package com.belrorix.camerakit.internal;

/**
 * Shared empty values.
 */
public final class Defaults {
    public static final byte[] bytes = new byte[0];
    /** The item a stream starts with while nothing came yet: no value. */
    public static final Object NONE = Absent.INSTANCE;

    private Defaults() {
    }
}
