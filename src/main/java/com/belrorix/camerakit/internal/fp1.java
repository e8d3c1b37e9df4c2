package com.belrorix.camerakit.internal;

/**
 * Configuration handed to LensesComponent.RemoteApiService.Factory.a.
 */
public interface fp1 {
}
