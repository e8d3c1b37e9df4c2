/*
 * Abstract contract for subclasses to supply an error handler and a network handler.
 */
package com.belrorix.camerakit.internal;

public abstract class SessionFactory2 {
    public abstract Plugins getErrorHandler();

    public abstract NonEmptyString getNetworkHandler();
}
