/*
 * An abstract base type that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class MediaEvent {
}
