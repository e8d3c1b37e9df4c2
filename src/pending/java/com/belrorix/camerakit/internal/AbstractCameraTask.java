/*
 * Abstract subtype of ComponentBase declaring no fields, methods or constructors.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractCameraTask extends ComponentBase {
}
