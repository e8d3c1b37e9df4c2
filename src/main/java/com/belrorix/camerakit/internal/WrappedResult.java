// Stands for the camera SDK's result that wraps one value.
package com.belrorix.camerakit.internal;

public final class WrappedResult {
    public final Object value;

    public WrappedResult(Object value) {
        this.value = value;
    }

    /**
     * Two wrappers are equal when their values are equal, and two wrappers of null are also equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof WrappedResult && java.util.Objects.equals(value, ((WrappedResult) other).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which keeps hashCode consistent with equals.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "WrappedResult(value=" + value + ")";
    }
}
