// The SDK's int progression: the ints from first towards last by step, last being the final one reached.
package com.belrorix.camerakit.internal;

public class IntStepSpan {

    public final int first;
    public final int last;
    public final int step;

    public IntStepSpan(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = ByteArrayUtils.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
