/*
 * Declares two accessors, one for a lens stream and one for a cancellable status.
 */
package com.belrorix.camerakit.internal;

public interface ScreenStateSource {
    Observable3 getLensStream();

    Cancellable3 getStatus();
}
