/*
 * Stores the payload of each lifecycle it accepts in the shared holder. A LifecycleAware lifecycle
 * contributes its payload field, and any other lifecycle stores EmptyLifecycle.INSTANCE. Both
 * variant branches run the same steps, so variant does not change the result.
 */
package com.belrorix.camerakit.internal;

public final class FilterLifecycleConsumer implements ValueConsumer {
    public final int variant;
    public final AudioConsumerHolder holder;

    public FilterLifecycleConsumer(AudioConsumerHolder audioConsumerHolder, int i) {
        this.variant = i;
        this.holder = audioConsumerHolder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                AbstractHolderBase lifecycle = (AbstractHolderBase) obj;
                // A null argument throws before the holder is touched, so the holder keeps its
                // previous value.
                Intrinsics.checkNotNullParameter(lifecycle, "filterLifecycle");
                AbstractPayload abstractPayload = lifecycle instanceof LifecycleAware ? ((LifecycleAware) lifecycle).payload : EmptyLifecycle.INSTANCE;
                // Each call overwrites the holder, so the most recently accepted lifecycle decides
                // the value readers see.
                this.holder.value = abstractPayload;
                return;
            }
            default: {
                AbstractHolderBase lifecycle = (AbstractHolderBase) obj;
                Intrinsics.checkNotNullParameter(lifecycle, "filterLifecycle");
                AbstractPayload abstractPayload = lifecycle instanceof LifecycleAware ? ((LifecycleAware) lifecycle).payload : EmptyLifecycle.INSTANCE;
                this.holder.value = abstractPayload;
                return;
            }
        }
    }
}
