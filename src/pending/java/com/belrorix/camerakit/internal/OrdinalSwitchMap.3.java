package com.belrorix.camerakit.internal;

// Maps the ordinals of a seven-valued enum to switch case labels.
public abstract class OrdinalSwitchMap {
    /**
     * The size follows the enum's value count. A slot left unset stays 0, which matches no case
     * label.
     */
    public static final int[] mapping = new int[Enums.Unboxed.values(7).length];

    static {
        try {
            // For example, ordinal 3 maps to label 1 and ordinal 0 maps to label 6.
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
