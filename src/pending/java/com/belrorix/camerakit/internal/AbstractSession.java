package com.belrorix.camerakit.internal;

/**
 * Marker subclass of AbstractBaseTask that declares no members.
 */
public abstract class AbstractSession extends AbstractBaseTask {
}
