// Stands for the SDK's supplier of a current state snapshot, read again on every poll.
package com.belrorix.camerakit.internal;

public interface StateSupplier {
    Object supply();
}
