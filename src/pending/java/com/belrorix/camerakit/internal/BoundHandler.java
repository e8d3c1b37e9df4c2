/*
 * ObservableSource that forwards each handle call to its inherited source, wrapping the incoming
 * MediaUtils with the ViewScope given at construction.
 */
package com.belrorix.camerakit.internal;

public final class BoundHandler extends ObservableSource {

    public final ViewScope delegate;

    public BoundHandler(ViewScope viewScope, AssetSource assetSource) {
        super(assetSource);
        this.delegate = viewScope;
    }

    @Override
    public final void handle(MediaUtils nonViewDistance, Metadata metadata2) {
        this.source.handle(new ScopedSubscriberState(nonViewDistance, this.delegate), metadata2);
    }
}
