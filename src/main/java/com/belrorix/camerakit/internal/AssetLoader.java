// Stands for the camera SDK's remote asset loader: the lens repository lens assets are looked up in and the executor that
// runs the downloads.
package com.belrorix.camerakit.internal;

public final class AssetLoader {
    public final LensRepository repository;
    public final DownloadExecutor executor;

    public AssetLoader(LensRepository repository, DownloadExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }
}
