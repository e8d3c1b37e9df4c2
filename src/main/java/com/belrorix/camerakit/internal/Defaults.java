package com.belrorix.camerakit.internal;

/**
 * Shared empty values.
 */
public final class Defaults {
    public static final byte[] bytes = new byte[0];

    private Defaults() {
    }
}
