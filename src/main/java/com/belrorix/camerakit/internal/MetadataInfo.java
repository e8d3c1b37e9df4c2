package com.belrorix.camerakit.internal;

/**
 * The metadata a player reports to its PlayerListener when it changes.
 */
public final class MetadataInfo {
}
