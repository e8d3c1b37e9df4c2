// The SDK's bandwidth sample window: holds up to maxWeight of weighted samples (only its size is set by its users).
package com.belrorix.camerakit.internal;

public final class WeightedAverage {

    public final int maxWeight;

    public WeightedAverage(int maxWeight) {
        this.maxWeight = maxWeight;
    }
}
