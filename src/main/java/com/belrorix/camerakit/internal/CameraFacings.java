package com.belrorix.camerakit.internal;

/**
 * The camera enum of the event messages as setters store it: the values 1..3 are the wire numbers
 * 0..2, and 4 stands for a wire number this version doesn't know.
 */
public final class CameraFacings {

    private CameraFacings() {
    }

    public static int forNumber(int value) {
        if (value == 4) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        if (value < 1 || value > 3) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The name of a camera facing value: 1 is the front camera, 2 the back one. */
    public static String toName(int facing) {
        return facing == 1 ? "FRONT" : facing == 2 ? "BACK" : "null";
    }

    /** Same as {@link #toName}. */
    public static String getName(int facing) {
        return toName(facing);
    }
}
