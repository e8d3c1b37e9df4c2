package com.belrorix.camerakit.internal;

/** A shared executor: how to create one, and how to shut it down when nobody holds it any more. */
public interface ExecutorResource {
    Object createExecutor();

    void shutdownExecutor(Object executor);
}
