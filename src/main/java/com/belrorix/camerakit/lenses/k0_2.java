package com.belrorix.camerakit.lenses;

/**
 * Request that LensesComponent.Repository.b answers through a Consumer.
 */
public interface k0_2 {
}
