/*
 * Abstract base that keeps a LensCoreResourceUri fixed at construction and returns it from a().
 */
package com.belrorix.camerakit.internal;

public abstract class ne0 {
    public final LensCoreResourceUri a;

    public ne0(LensCoreResourceUri uri) {
        this.a = uri;
    }

    public LensCoreResourceUri a() {
        return this.a;
    }
}
