package com.belrorix.camerakit.lenses;

/**
 * Request that LensesComponent.RemoteApiService.L answers through a Consumer.
 */
public interface g0_2 {
}
