package com.belrorix.camerakit.internal;

public abstract class AbstractSizedBuffer extends Function2 {
    public abstract int size();
}
