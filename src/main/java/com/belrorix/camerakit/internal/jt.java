package com.belrorix.camerakit.internal;

/**
 * What LensesComponent.Builder.build returns.
 */
public interface jt {
}
