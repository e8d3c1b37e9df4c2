/*
 * Stand-in for CameraX's trace helper (camera-core is not served on Maven Central): a trace section
 * name, cut to the 127 characters that android.os.Trace accepts.
 */
package tracing;

public final class TraceTags {
    private TraceTags() {
    }

    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
