// Stands for the camera SDK's holder of its remote asset loader: the loader that remote asset requests are resolved with.
package com.belrorix.camerakit.internal;

public final class LoaderHolder {
    public final Object loader;

    public LoaderHolder(Object loader) {
        this.loader = loader;
    }
}
