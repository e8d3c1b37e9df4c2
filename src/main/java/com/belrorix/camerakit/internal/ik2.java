package com.belrorix.camerakit.internal;

/**
 * What LensesComponent.RemoteApiService.Factory.a creates from its configuration.
 */
public interface ik2 {
}
