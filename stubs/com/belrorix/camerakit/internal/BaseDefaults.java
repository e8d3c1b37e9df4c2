// Stands for the camera SDK's default tag marker (InternalProvider kinds 7 and 19): the value its component registry hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class BaseDefaults implements TagMarker {
    public static final BaseDefaults INSTANCE = new BaseDefaults();

    private BaseDefaults() {
    }
}
