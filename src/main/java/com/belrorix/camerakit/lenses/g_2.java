package com.belrorix.camerakit.lenses;

/**
 * Request that LensesComponent.HttpHandler.c handles.
 */
public interface g_2 {
}
