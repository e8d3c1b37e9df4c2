package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's ExcludedSupportedSizesQuirk (camera device quirk; CameraX is not served on Maven Central).
 * The stand-in device lists no affected models, so the quirk never applies on it.
 */
public class ExcludedSupportedSizesQuirk implements Quirk {

    /** Device checks, one per affected device family: none match the stand-in device. */
    public static boolean b() {
        return false;
    }

    public static boolean c() {
        return false;
    }

    public static boolean d() {
        return false;
    }

    public static boolean e() {
        return false;
    }
}
