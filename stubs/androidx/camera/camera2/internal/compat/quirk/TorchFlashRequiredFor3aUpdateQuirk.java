package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for CameraX's TorchFlashRequiredFor3aUpdateQuirk (camera device quirk; CameraX is not served on Maven Central).
 * The stand-in device lists no affected models, so the quirk never applies on it.
 */
public class TorchFlashRequiredFor3aUpdateQuirk implements Quirk {
    public static final List<String> b = Collections.emptyList();

    /** The device characteristics the quirk was made for (the project's CameraCharacteristicsCompat). */
    public final Object characteristics;

    public TorchFlashRequiredFor3aUpdateQuirk(Object characteristics) {
        this.characteristics = characteristics;
    }
}
