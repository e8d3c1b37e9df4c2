package com.belrorix.camerakit.internal;

/**
 * The int-enum helpers of enums.FieldNumbers with the method switch table (SevenCaseSwitchMap).
 */
public final class MethodKinds extends enums.FieldNumbers {

    public static final int[] KINDS = SevenCaseSwitchMap.mapping;

    private MethodKinds() {
    }
}
