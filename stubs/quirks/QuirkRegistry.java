/*
 * Stand-in for CameraX's DeviceQuirks (camera-camera2 is not served on Maven Central), under the name
 * the code imports: the quirks of the device in use, looked up by type. The camera device here is a
 * stand-in whose model no quirk lists, so the registry starts empty.
 */
package quirks;

import androidx.camera.core.impl.Quirk;
import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
    public static final QuirkRegistry current = new QuirkRegistry(new ArrayList<>());

    private final List<Quirk> quirks;

    public QuirkRegistry(List<Quirk> quirks) {
        this.quirks = quirks;
    }

    /** The quirk of exactly this type, or null when the device has none. */
    @SuppressWarnings("unchecked")
    public <T extends Quirk> T get(Class<T> type) {
        for (Quirk quirk : quirks) {
            if (quirk.getClass() == type) {
                return (T) quirk;
            }
        }
        return null;
    }

    /** Whether the device has a quirk of this type or of a subtype of it. */
    public boolean has(Class<? extends Quirk> type) {
        for (Quirk quirk : quirks) {
            if (type.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }
}
