package com.belrorix.camerakit.internal;

public interface LensSession3 extends Lifecycle3, Subscription {
}
