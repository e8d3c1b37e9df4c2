// Stands for the SDK's value pool outcome: an outcome that carries a value.
package com.belrorix.camerakit.internal;

public final class ValueOutcome extends Outcome {
    private final Object value;

    public ValueOutcome(Object value) {
        this.value = value;
    }

    public Object value() {
        return this.value;
    }
}
