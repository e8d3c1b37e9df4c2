/*
 * Exposes a single DefaultHolder, created eagerly at class initialization, through INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class DefaultHolder extends Request {

    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder defaultHolder = new DefaultHolder();
        INSTANCE = defaultHolder;
    }
}
