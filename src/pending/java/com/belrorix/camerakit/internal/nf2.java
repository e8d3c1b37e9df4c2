/*
 * Singleton l91 whose d() casts its argument to db1 and returns that object's b().
 */
package com.belrorix.camerakit.internal;

public final class nf2 extends l91 {
    public static final nf2 X = new nf2();

    @Override
    public final LensCoreResourceUri d(Object value) {
        return ((db1) value).b();
    }
}
