// Stands for the camera SDK's result mapping of a remote asset load (kind 9): the downloaded content becomes the loaded
// asset, named by the asset, its id, its owner and its lens (AssetFailure is the same load's failure).
package com.belrorix.camerakit.internal;

public final class CompositeHandler implements Function3 {
    public final RemoteAsset asset;
    public final NonEmptyString assetId;
    public final AbstractPayload ownerId;
    public final AbstractPayload lensId;
    public final int kind;

    public CompositeHandler(RemoteAsset asset, NonEmptyString assetId, AbstractPayload ownerId, AbstractPayload lensId, int kind) {
        this.asset = asset;
        this.assetId = assetId;
        this.ownerId = ownerId;
        this.lensId = lensId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object content) {
        return new Loaded(asset, assetId, ownerId, lensId, content);
    }

    /** One loaded remote asset and its content. */
    public static final class Loaded {
        public final RemoteAsset asset;
        public final NonEmptyString assetId;
        public final AbstractPayload ownerId;
        public final AbstractPayload lensId;
        public final Object content;

        public Loaded(RemoteAsset asset, NonEmptyString assetId, AbstractPayload ownerId, AbstractPayload lensId, Object content) {
            this.asset = asset;
            this.assetId = assetId;
            this.ownerId = ownerId;
            this.lensId = lensId;
            this.content = content;
        }

        @Override
        public String toString() {
            return "Loaded(asset=" + asset + ", assetId=" + assetId + ", content=" + content + ')';
        }
    }
}
