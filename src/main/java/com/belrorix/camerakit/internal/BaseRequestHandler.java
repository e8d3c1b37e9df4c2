/*
 * Holds a NonEmptyString context for subclasses, each of which builds LensRequest objects through
 * createTask().
 */
package com.belrorix.camerakit.internal;

public abstract class BaseRequestHandler {

    public final NonEmptyString context;

    public BaseRequestHandler(NonEmptyString context) {
        this.context = context;
    }

    public abstract LensRequest createTask();
}
