package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's SurfaceOrderQuirk (camera device quirk; CameraX is not served on Maven Central).
 * The stand-in device lists no affected models, so the quirk never applies on it.
 */
public class SurfaceOrderQuirk implements Quirk {
}
