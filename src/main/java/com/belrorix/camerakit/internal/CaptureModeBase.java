package com.belrorix.camerakit.internal;

/**
 * Base of the capture modes; declares no members.
 */
public abstract class CaptureModeBase {
}
