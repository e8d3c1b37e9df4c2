package com.belrorix.camerakit.internal;

/** The shared empty arrays that cleared message fields start from. */
public final class EmptyArrays {
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final int[] EMPTY_VALUES = new int[0];
    public static final byte[] EMPTY_BYTES = new byte[0];

    private EmptyArrays() {
    }
}
