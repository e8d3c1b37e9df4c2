// The SDK's container of disposables that a finished handle takes itself out of.
package com.belrorix.camerakit.internal;

public interface HandleContainer {
    boolean remove(Disposable disposable);
}
