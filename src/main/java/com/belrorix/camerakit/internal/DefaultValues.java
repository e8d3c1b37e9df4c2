package com.belrorix.camerakit.internal;

/**
 * The shared default values instance of SharedDefaults.
 */
public final class DefaultValues {
}
