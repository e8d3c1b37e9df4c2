/*
 * Stand-in for CameraX's ResolutionSelector (camera-core is not served on Maven Central): its two
 * strategies and its allowed-resolution mode.
 */
package selection;

public class Selector {
    private final Object primary;
    private final Object secondary;
    private final int mode;

    public Selector(Object primary, Object secondary, int mode) {
        this.primary = primary;
        this.secondary = secondary;
        this.mode = mode;
    }

    public Object getPrimary() {
        return primary;
    }

    public Object getSecondary() {
        return secondary;
    }

    public int getMode() {
        return mode;
    }
}
