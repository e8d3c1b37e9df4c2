package com.belrorix.camerakit.internal;

/**
 * The uri of a lens core resource.
 */
public abstract class LensCoreResourceUri {
}
