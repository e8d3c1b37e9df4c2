/*
 * Subscribes to a LensCore once, at construction, and adds that subscription to the core's
 * disposables so it is released along with the core.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreSubscriber implements LensComponent {
    public final PublishRelay subscriptions;

    public LensCoreSubscriber(LensCore lensCore) {
        NullChecks.checkNotNullParameter(lensCore, "lensCore");
        this.subscriptions = new PublishRelay();
        DisposableHolder disposable = lensCore.subscribe(new MappingFunction(this, 4));
        // The core owns the subscription's disposal, which is why no reference to it is kept here.
        lensCore.disposables.add(disposable);
        new Lazy(new LensComponentProvider(this, 1));
    }
}
