// The camera SDK's switch map over its processing-rotation modes (ComponentFactory kind 12 reads it): each mode is
// numbered in the order that switch names its branches (no rotation stream, a fixed rotation 0, the display's own).
// The mode names are this program's own, read from those branches.
package com.belrorix.camerakit.internal;

public final class ConfigFlags {
    /** The processing-rotation modes, in the order of the switch's branches. */
    public enum RotationMode {
        NONE,
        FIXED,
        DISPLAY
    }

    public static final int[] values = new int[RotationMode.values().length];

    static {
        values[RotationMode.NONE.ordinal()] = 1;
        values[RotationMode.FIXED.ordinal()] = 2;
        values[RotationMode.DISPLAY.ordinal()] = 3;
    }

    private ConfigFlags() {
    }
}
