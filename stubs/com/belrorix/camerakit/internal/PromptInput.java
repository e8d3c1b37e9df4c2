// Stands for the SDK's minified copy of a three-value tuple (Kotlin's Triple, read through its fields).
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.Objects;

public final class PromptInput implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public PromptInput(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromptInput)) {
            return false;
        }
        PromptInput that = (PromptInput) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second)
                && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts its sum at 1, so this hash is 29791 (31 cubed) more than Kotlin's
        // Triple gives for the same values.
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
