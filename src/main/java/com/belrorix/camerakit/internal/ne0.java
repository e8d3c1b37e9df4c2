package com.belrorix.camerakit.internal;

public abstract class ne0 {
    public final h02 a;

    public ne0(h02 uri) {
        this.a = uri;
    }

    public h02 a() {
        return this.a;
    }
}
