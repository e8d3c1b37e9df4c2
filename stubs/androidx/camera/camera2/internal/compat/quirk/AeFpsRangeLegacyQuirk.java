package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's AeFpsRangeLegacyQuirk (camera device quirk; CameraX is not served on Maven Central).
 * The stand-in device lists no affected models, so the quirk never applies on it.
 */
public class AeFpsRangeLegacyQuirk implements Quirk {

    /** The device characteristics the quirk was made for (the project's CameraCharacteristicsCompat). */
    public final Object characteristics;

    public AeFpsRangeLegacyQuirk(Object characteristics) {
        this.characteristics = characteristics;
    }
}
