// Stands for the camera SDK's resource preloader: loads the resources a lens will use ahead of time, core resources through its core resource manager.
package com.belrorix.camerakit.internal;

public final class ResourcePreloader {
    public final CoreResourceManager manager;

    public ResourcePreloader(CoreResourceManager manager) {
        this.manager = manager;
    }
}
