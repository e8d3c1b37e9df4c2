/*
 * Abstract subtype of BaseMessage that declares no members itself.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSurfaceCallback extends BaseMessage {
}
