/*
 * Static table, sized by EnumSupport.FieldNumbers.values(3), that maps positions 1 and 2 to cases
 * 1 and 2; position 0 stays 0, meaning no case.
 */
package com.belrorix.camerakit.internal;

public abstract class ThreeCaseSwitchMap {

    public static final int[] mapping;

    static {
        int[] table = new int[EnumSupport.FieldNumbers.values(3).length];
        try {
            table[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        mapping = table;
    }
}
