package com.belrorix.camerakit.internal;

/**
 * Base of the singleton markers; it declares nothing of its own.
 */
public abstract class MarkerBase {
}
