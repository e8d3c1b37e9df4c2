// The camera SDK's error for a decoder input buffer that can't grow to the size a sample needs.
package com.belrorix.camerakit.internal;

public final class InsufficientCapacityException extends IllegalStateException {
    public final int currentCapacity;
    public final int requiredCapacity;

    public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
        super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        this.currentCapacity = currentCapacity;
        this.requiredCapacity = requiredCapacity;
    }
}
