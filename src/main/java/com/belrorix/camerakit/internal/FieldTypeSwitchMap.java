// The SDK's switch map over FieldType: ordinal -> the case number MapFieldUtil's size switch uses for that wire type.
package com.belrorix.camerakit.internal;

public final class FieldTypeSwitchMap {
    public static final int[] CASES = new int[FieldType.values().length];

    static {
        CASES[FieldType.INT32.ordinal()] = 5;
        CASES[FieldType.GROUP.ordinal()] = 9;
        CASES[FieldType.STRING.ordinal()] = 11;
    }

    private FieldTypeSwitchMap() {
    }
}
