/*
 * Processor factory that holds a filter applicator and a preset validator. It transforms a stream
 * by composing it with a LensCoreTransformChain built around this instance. Equality compares both
 * fields with Checks.areEqual, and hashing combines them.
 */
package com.belrorix.camerakit.internal;

public final class DelegateLensCoreObservableTransformer implements ProcessorFactory {

    public final FunctionAdapter filterApplicatorTransformer;
    public final PresetProcessorValidator presetProcessorTransformer;

    public DelegateLensCoreObservableTransformer(FunctionAdapter filterApplicatorTransformer, PresetProcessorValidator presetProcessorTransformer) {
        this.filterApplicatorTransformer = filterApplicatorTransformer;
        this.presetProcessorTransformer = presetProcessorTransformer;
    }

    @Override
    public final Observable3 create(Observable3 observable) {
        // The chain is given this instance, which gives it access to both transformer fields; the
        // constant 10 is passed to it unchanged.
        return observable.compose(new LensCoreTransformChain(this, 10));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof DelegateLensCoreObservableTransformer) ? false : Checks.areEqual(this.filterApplicatorTransformer, ((DelegateLensCoreObservableTransformer) obj).filterApplicatorTransformer) && Checks.areEqual(this.presetProcessorTransformer, ((DelegateLensCoreObservableTransformer) obj).presetProcessorTransformer);
    }

    public final int hashCode() {
        // Example: a filter hash of 2 and a preset hash of 3 give 2 * 31 + 3 = 65; a null field
        // throws here.
        return this.presetProcessorTransformer.hashCode() + (this.filterApplicatorTransformer.hashCode() * 31);
    }

    public final String toString() {
        return "DelegateLensCoreObservableTransformer(filterApplicatorTransformer=" + this.filterApplicatorTransformer + ", presetProcessorTransformer=" + this.presetProcessorTransformer + ')';
    }
}
