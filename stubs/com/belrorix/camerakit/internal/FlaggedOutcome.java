// Stands for the SDK's flagged pool outcome: a value outcome that was paired with a true flag.
package com.belrorix.camerakit.internal;

public final class FlaggedOutcome extends Outcome {
    private final Object value;

    public FlaggedOutcome(Object value) {
        this.value = value;
    }

    public Object value() {
        return this.value;
    }
}
