package com.belrorix.camerakit.internal;

public abstract class BaseRequestHandler {

    public final LensId context;

    /**
     * Subclasses create the LensRequest for the lens id held in context.
     */
    public BaseRequestHandler(LensId context) {
        this.context = context;
    }

    public abstract LensRequest createTask();
}
