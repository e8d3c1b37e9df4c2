/*
 * Declares a final MediaUtils subclass that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public final class EmptyLensFeature extends MediaUtils {
}
