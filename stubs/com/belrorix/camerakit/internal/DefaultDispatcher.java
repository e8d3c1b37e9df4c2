// Stands for the camera SDK's default of its lens access-policy extension point (TrackingKey): the one shared value
// its component registry (InternalProvider) hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class DefaultDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
    }
}
