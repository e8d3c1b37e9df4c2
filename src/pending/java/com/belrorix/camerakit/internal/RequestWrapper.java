/*
 * ThreadPoolScheduler subclass that only passes the render context to its superclass constructor.
 */
package com.belrorix.camerakit.internal;

public final class RequestWrapper extends ThreadPoolScheduler {
    public RequestWrapper(RenderContext2 renderContext) {
        super(renderContext);
    }
}
