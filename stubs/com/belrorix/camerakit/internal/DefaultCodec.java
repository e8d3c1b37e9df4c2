// Stands for the camera SDK's default tracking factory (InternalProvider kind 15): the value its component registry hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class DefaultCodec implements TrackingFactory {
    public static final DefaultCodec INSTANCE = new DefaultCodec();

    private DefaultCodec() {
    }
}
