package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for CameraX's CameraNoResponseWhenEnablingFlashQuirk (camera device quirk; CameraX is not served on Maven Central).
 * The stand-in device lists no affected models, so the quirk never applies on it.
 */
public class CameraNoResponseWhenEnablingFlashQuirk implements Quirk {
    public static final List<String> a = Collections.emptyList();
}
