// Stands for the camera SDK's single that answers an error with a value: the value the supplier makes from the error, else the fixed value given.
// The same single as GuardedSingle, which the code builds; this name hands on to it.
package com.belrorix.camerakit.internal;

public final class ResultSingle extends Observable4 {
    public final Observable4 source;
    public final Function3 valueSupplier;
    public final Object value;

    public ResultSingle(Observable4 source, Function3 valueSupplier, Object value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    /** Hands on to GuardedSingle, the one single of this kind (a mapper that throws reports both errors, as the SDK's callers expect). */
    @Override
    public void subscribeActual(final an1 observer) {
        new GuardedSingle(this.source, this.valueSupplier, this.value).subscribe(observer);
    }
}
