// Stands for the camera SDK's default resource resolver: it holds no resource, so there is nothing to release and it reads as disposed.
package com.belrorix.camerakit.internal;

public enum DefaultResourceResolver implements ResourceResolver {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCancelled() {
        return true;
    }
}
