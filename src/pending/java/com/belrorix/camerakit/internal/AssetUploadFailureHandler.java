/*
 * Reacts to a failed upload of one asset. Kind 0 accepts an UploadResult and any other kind a
 * Throwable, and both branches then do the same work. Each logs an error under the
 * DefaultRemoteAssetsProcessor tag and builds a LensActionFunction from 15, the asset id and an
 * empty byte array. It dispatches that action on the uploader's LensCore and hands the returned
 * disposable to that core's sink.
 */
package com.belrorix.camerakit.internal;

public final class AssetUploadFailureHandler implements ValueConsumer {

    public final int kind;
    public final String assetId;
    public final RemoteAssetsProcessor uploader;

    public AssetUploadFailureHandler(String assetId, RemoteAssetsProcessor uploader, int i) {
        this.kind = i;
        this.assetId = assetId;
        this.uploader = uploader;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull((UploadResult) obj, "result");
                Logger2[] logTagArr = LogTags.loggers;
                String str = "Failed to upload asset ".concat(this.assetId);
                Logger2.logError("DefaultRemoteAssetsProcessor");
                RemoteAssetsProcessor remoteAssetsProcessor = this.uploader;
                // An empty byte array goes with the asset id in the dispatched action.
                byte[] bArr = new byte[0];
                LensCore lensCore = remoteAssetsProcessor.lensCore;
                LensActionFunction build = new LensActionFunction(15, this.assetId, bArr);
                lensCore.getClass();
                DisposableHolder disposable = lensCore.dispatch(build);
                lensCore.sink.accept(disposable);
                return;
            default:
                // Every nonzero kind, negative ones included, expects a Throwable. checkNotNull
                // rejects null before any logging or dispatch.
                Preconditions.checkNotNull((Throwable) obj, "throwable");
                Logger2[] logTagArr2 = LogTags.loggers;
                String str2 = "Failed to upload asset ".concat(this.assetId);
                Logger2.logError("DefaultRemoteAssetsProcessor");
                RemoteAssetsProcessor remoteAssetsProcessor2 = this.uploader;
                byte[] bArr2 = new byte[0];
                LensCore lensCore2 = remoteAssetsProcessor2.lensCore;
                LensActionFunction build2 = new LensActionFunction(15, this.assetId, bArr2);
                lensCore2.getClass();
                DisposableHolder disposable2 = lensCore2.dispatch(build2);
                lensCore2.sink.accept(disposable2);
                return;
        }
    }
}
