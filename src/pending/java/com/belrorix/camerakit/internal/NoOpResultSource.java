/*
 * Result picker that always answers PickOutcome.NONE. All instances are equal and share one
 * class-based hash, so equals and hashCode agree.
 */
package com.belrorix.camerakit.internal;

public final class NoOpResultSource extends ResultPicker {
    @Override
    public final PickOutcome getResult(PickArguments input) {
        return PickOutcome.NONE;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoOpResultSource;
    }

    @Override
    public final int hashCode() {
        return NoOpResultSource.class.hashCode();
    }
}
