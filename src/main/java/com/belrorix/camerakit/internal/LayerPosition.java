package com.belrorix.camerakit.internal;

/**
 * The SDK's position of a lens layer: the order kind it was given and its index in that order.
 */
public final class LayerPosition {
    public final int kind;
    public final int index;

    public LayerPosition(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LayerPosition
                && this.kind == ((LayerPosition) other).kind && this.index == ((LayerPosition) other).index);
    }

    @Override
    public final int hashCode() {
        return this.kind * 31 + this.index;
    }
}
