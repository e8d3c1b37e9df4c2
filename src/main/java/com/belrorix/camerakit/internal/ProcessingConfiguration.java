package com.belrorix.camerakit.internal;

/**
 * The configuration a ProcessingBundle carries with its session.
 */
public interface ProcessingConfiguration {
}
