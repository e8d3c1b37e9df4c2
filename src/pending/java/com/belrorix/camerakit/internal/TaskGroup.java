package com.belrorix.camerakit.internal;

/**
 * Abstract subtype of AbstractBaseTask with no members of its own.
 */
public abstract class TaskGroup extends AbstractBaseTask {
}
