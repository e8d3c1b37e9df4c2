package com.belrorix.camerakit.internal;

/**
 * Empty abstract base; all behaviour comes from AbstractBaseTask.
 */
public abstract class AbstractRequest extends AbstractBaseTask {
}
