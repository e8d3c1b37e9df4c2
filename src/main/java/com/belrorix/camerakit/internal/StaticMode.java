/*
 * Two preset mode values, 0 for DEFAULT and 1 for DEVICE_DEPENDENT, which differ only in toString.
 */
package com.belrorix.camerakit.internal;

public final class StaticMode extends EnumLikeValue {

    public static final StaticMode DEFAULT = new StaticMode(0);

    public static final StaticMode DEVICE_DEPENDENT = new StaticMode(1);

    public final int mode;

    public StaticMode(int i) {
        this.mode = i;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "Static.Default";
            // Any mode other than 0 prints as DeviceDependent, because the public constructor
            // accepts any int.
            default:
                return "Static.DeviceDependent";
        }
    }
}
