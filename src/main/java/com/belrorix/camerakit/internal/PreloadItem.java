// Stands for the camera SDK's resource preload item: the uri to load ahead of use and whether its download may be cached.
package com.belrorix.camerakit.internal;

public final class PreloadItem {
    public final ResourceUri uri;
    public final boolean cacheable;

    public PreloadItem(ResourceUri uri, boolean cacheable) {
        this.uri = uri;
        this.cacheable = cacheable;
    }
}
