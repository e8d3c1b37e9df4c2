package com.belrorix.camerakit.internal;

public final class LensCoreSubscriber implements LensComponent {
    public final CompositeDisposable2 subscriptions;

    public LensCoreSubscriber(LensCore lensCore) {
        NullChecks.checkNotNullParameter(lensCore, "lensCore");
        this.subscriptions = ErrorReporter2.newComposite();
        DisposableHolder disposable = lensCore.subscribe(new MappingFunction(this, 4));
        lensCore.disposables.add(disposable);
        new LazyValue(new LensComponentProvider(this, 1));
    }
}
