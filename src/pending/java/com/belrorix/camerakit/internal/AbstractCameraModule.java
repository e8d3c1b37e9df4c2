/*
 * Abstract ComponentBase subtype whose only addition is an explicit no-argument constructor.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractCameraModule extends ComponentBase {
    public AbstractCameraModule() {
    }
}
