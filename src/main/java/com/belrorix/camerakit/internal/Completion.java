// Stands for the SDK's reactive single-value source (minified): writes its one result to a
// MaybeObserver; from(value) gives a source that holds that value.
package com.belrorix.camerakit.internal;

public interface Completion {
    /** Delivers this source's result to observer. */
    void writeTo(MaybeObserver observer);

    /** The value this source holds. */
    Object get();

    /** A source whose result is value itself. */
    static Completion from(Object value) {
        return new ConstantValueHolder(value);
    }
}
