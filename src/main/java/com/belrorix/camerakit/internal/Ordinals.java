package com.belrorix.camerakit.internal;

/**
 * The int-enum helpers of enums.FieldNumbers under the names the code calls them by (Ordinals.FieldNumbers).
 */
public final class Ordinals extends enums.FieldNumbers {

    public static final class FieldNumbers extends enums.FieldNumbers {
    }
}
