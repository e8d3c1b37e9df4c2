package com.belrorix.camerakit.internal;

/**
 * Abstract type with no members of its own; everything comes from MessageBase.
 */
public abstract class CameraKitBaseEventThree extends MessageBase {
}
