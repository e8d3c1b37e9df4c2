package com.belrorix.camerakit.internal;

/**
 * Base of the stateless async markers; declares no members.
 */
public abstract class AsyncMarker {
}
