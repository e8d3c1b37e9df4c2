/*
 * Builds two int tables once at class load, sized by EnumSupport.Ordinals.values(3) and values(2):
 * threeCaseMapping holds 1, 2, 3 in slots 0 to 2 and twoCaseMapping holds 1, 2 in slots 0 and 1;
 * any further slots stay 0.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoSwitchMaps {
    public static final int[] threeCaseMapping;
    public static final int[] twoCaseMapping;

    // Switch lookup tables indexed by the ordinal of int-backed enum values
    static {
        int[] mapping = new int[EnumSupport.Ordinals.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        threeCaseMapping = mapping;
        int[] mapping2 = new int[EnumSupport.Ordinals.values(2).length];
        try {
            mapping2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping2[1] = 2;
        } catch (NoSuchFieldError e) {}
        twoCaseMapping = mapping2;
    }
}
