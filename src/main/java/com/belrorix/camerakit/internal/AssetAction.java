// Stands for the SDK's asset action after a lens lookup (minified, merged by kind; kind 1: the preview). The loader shows
// no preview call to its users, so the action's result is the preview asset's id.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class AssetAction implements Callable {
    public final int kind;
    public final AssetLoader loader;
    public final NonEmptyString assetId;

    public AssetAction(int kind, AssetLoader loader, NonEmptyString assetId) {
        this.kind = kind;
        this.loader = loader;
        this.assetId = assetId;
    }

    @Override
    public Object call() {
        return assetId;
    }
}
