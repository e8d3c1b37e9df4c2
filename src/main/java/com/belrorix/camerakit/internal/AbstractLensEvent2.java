/*
 * Abstract base that declares no members beyond ProtoMessage.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensEvent2 extends ProtoMessage {
}
