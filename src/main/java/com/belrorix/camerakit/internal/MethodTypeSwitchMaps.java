// Stands for the SDK's switch table over MethodType: each constant's ordinal to the case MethodInterceptor names it by.
package com.belrorix.camerakit.internal;

public final class MethodTypeSwitchMaps {
    public static final int[] METHOD_TYPE = new int[MethodType.values().length];

    static {
        METHOD_TYPE[MethodType.UNARY.ordinal()] = 1;
        METHOD_TYPE[MethodType.BIDI_STREAMING.ordinal()] = 2;
        METHOD_TYPE[MethodType.CLIENT_STREAMING.ordinal()] = 3;
        METHOD_TYPE[MethodType.SERVER_STREAMING.ordinal()] = 4;
        METHOD_TYPE[MethodType.UNKNOWN.ordinal()] = 5;
    }

    private MethodTypeSwitchMaps() {
    }
}
