/*
 * Combines a shared lens-state stream with each provided stream through the supplier-backed
 * mapper. The lens flow first emits EmptyHolder4, then follows the observable's live values.
 */
package com.belrorix.camerakit.internal;

public final class LensFlowProvider implements FlowProvider {
    public final AbstractSupplier lensCore;
    public final Observable2 lensFlow;

    public LensFlowProvider(Observable3 observable, String logPrefix, PairMapper pairMapper) {
        Intrinsics.checkNotNullParameter(logPrefix, "logPrefix");
        this.lensCore = (AbstractSupplier) pairMapper;
        EmptyHolder4 emptyHolder4 = EmptyHolder4.INSTANCE;
        LiveData liveValue = observable.toLiveData(emptyHolder4);
        // share() lets every provide call reuse the same lens flow instead of building a separate
        // one.
        this.lensFlow = Observable3.concat(Observable3.just(emptyHolder4), liveValue).share();
    }

    @Override
    public final ObservableSource provide(Observable3 observable) {
        Observable3 switchMap = Observable3.combine(new Attributes(this, 25), this.lensFlow, observable);
        return new ObservableDispatchOperator(switchMap, MultiModeCodec.errorHandler, 5);
    }
}
