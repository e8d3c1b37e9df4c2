package com.belrorix.camerakit.internal;

public abstract class FlagHolder {

    /** Read by ValueProviderFactory kind 19 before it wraps its provider; nothing sets it. */
    public static int value;

    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
