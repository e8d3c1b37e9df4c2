/*
 * Singleton whose get() returns null and whose o() passes ab2.INSTANCE to the observer's m(), then
 * calls d().
 */
package com.belrorix.camerakit.internal;

public final class nh0 extends kj_2 implements wl0 {
    public static final nh0 b = new nh0();

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final void o(dc0 observer) {
        observer.m(ab2.INSTANCE);
        observer.d();
    }
}
