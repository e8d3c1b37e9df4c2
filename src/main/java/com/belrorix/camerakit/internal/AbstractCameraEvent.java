/*
 * Abstract base for camera events as lite generated messages; adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractCameraEvent extends GeneratedMessageLite {
}
