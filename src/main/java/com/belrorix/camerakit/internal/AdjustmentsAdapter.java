// The camera SDK's task factory over the lens adjustments component (merged by kind; kind 1: the watermark plug-in
// that the lens graph starts while the watermark is enabled). Behaviour read from the call shape: the plug-in it
// creates emits the component's adjustments once and keeps nothing running.
package com.belrorix.camerakit.internal;

public final class AdjustmentsAdapter implements TaskFactory {
    public final LensAdjustmentsComponent component;
    public final int kind;

    public AdjustmentsAdapter(LensAdjustmentsComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        final LensAdjustmentsComponent adjustmentsComponent = this.component;
        return new DeferredBuilder(new ScreenStateSource() {
            @Override
            public Observable3 getLensStream() {
                return Observable3.just(adjustmentsComponent.adjustments.get());
            }

            @Override
            public Cancellable3 getStatus() {
                return EmptyDisposable.INSTANCE;
            }
        }, 3);
    }
}
