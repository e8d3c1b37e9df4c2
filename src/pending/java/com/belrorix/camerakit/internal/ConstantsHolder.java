package com.belrorix.camerakit.internal;

public interface ConstantsHolder {
    public static final BoundedPool SHARED_FACTORY = new BoundedPool(14);
}
