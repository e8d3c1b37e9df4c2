// The lens-core stream transformer that DelegateLensCoreObservableTransformer composes (its kind 10 of the first
// commit's merged processor clashes with LocationAwareProcessor's case 10): each lens core goes through the filter
// applicator transformer, then through the preset processor transformer. Behaviour read from the call shape.
package com.belrorix.camerakit.internal;

public final class LensCoreTransformChain implements ProcessorFactory, Function3 {
    public final DelegateLensCoreObservableTransformer owner;
    public final int kind;

    public LensCoreTransformChain(DelegateLensCoreObservableTransformer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public EventCallback create(Observable3 observable) {
        return observable.map(this);
    }

    @Override
    public Object apply(Object lensCore) {
        Object value = lensCore;
        if (owner.filterApplicatorTransformer != null) {
            value = owner.filterApplicatorTransformer.get(value);
        }
        if (owner.presetProcessorTransformer != null) {
            value = owner.presetProcessorTransformer.get2(value);
        }
        return value;
    }
}
