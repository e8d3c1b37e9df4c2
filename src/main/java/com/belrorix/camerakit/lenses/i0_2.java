package com.belrorix.camerakit.lenses;

/**
 * Request that LensesComponent.Repository.a answers through a LoadCallback.
 */
public interface i0_2 {
}
