/*
 * Builds, once at class load, a table from NetworkTransport ordinal to switch case: ordinal 3
 * gives 1, 0 gives 2, 1 gives 3 and 2 gives 4, and any other ordinal stays 0. Both static fields
 * refer to this same array.
 */
package com.belrorix.camerakit.internal;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$snap$camerakit$internal$StateKind;
    /** The network transport ordinals mapped to the cases LazyStatSource switches on. */
    public static final int[] networkTransportOrdinalMap;

    static {
        int[] ordinals = new int[NetworkTransport.values().length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$snap$camerakit$internal$StateKind = ordinals;
        networkTransportOrdinalMap = ordinals;
    }
}
