package com.belrorix.camerakit.internal;

/**
 * Input that LegalProcessor.D takes, and that LensesComponent.HttpHandler.Configuration.a gives.
 */
public interface d70 {
}
