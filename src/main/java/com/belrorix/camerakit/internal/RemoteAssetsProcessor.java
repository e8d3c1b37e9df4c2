// Stands for the camera SDK's default remote-assets processor of a lens core: loads the remote assets the core asks for (content URIs through the asset source, other locations back through the core), keeps the link requests it waits on, and holds the uploader of assets.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class RemoteAssetsProcessor {
    public final LensCore lensCore;
    /** Opens content URIs. */
    public final CompositeListener assetSource;
    public final AssetUploadManager uploadManager;
    /** Link locations waiting to be resolved, by asset. */
    public final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();
    /** The running asset loads, one per asset key. */
    public final DisposableMap disposables = new DisposableMap();

    public RemoteAssetsProcessor(LensCore lensCore, CompositeListener assetSource, AssetUploadManager uploadManager) {
        this.lensCore = lensCore;
        this.assetSource = assetSource;
        this.uploadManager = uploadManager;
    }
}
