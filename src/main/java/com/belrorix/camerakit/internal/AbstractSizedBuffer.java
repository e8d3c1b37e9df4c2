/*
 * Abstract CameraLifecycleState subtype whose subclasses must report a size as an int.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSizedBuffer extends CameraLifecycleState {
    public abstract int size();
}
