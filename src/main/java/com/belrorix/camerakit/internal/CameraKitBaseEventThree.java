package com.belrorix.camerakit.internal;

/**
 * Abstract type with no members of its own; everything comes from GeneratedMessageLite.
 */
public abstract class CameraKitBaseEventThree extends GeneratedMessageLite {
}
