// Stands for the camera SDK's four-value tuple (what an event queue's open gives: its parts in order).
package com.belrorix.camerakit.internal;

public final class ValueTuple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ValueTuple(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
