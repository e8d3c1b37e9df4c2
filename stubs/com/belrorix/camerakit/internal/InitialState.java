// Stands for the camera SDK's lens core state before any lens was applied, the value a new core's state holder starts from.
package com.belrorix.camerakit.internal;

public final class InitialState {
    @Override
    public boolean equals(Object other) {
        return other instanceof InitialState;
    }

    @Override
    public int hashCode() {
        return InitialState.class.hashCode();
    }

    @Override
    public String toString() {
        return "InitialState";
    }
}
