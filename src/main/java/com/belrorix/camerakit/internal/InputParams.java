// The SDK's input parameters of a quad renderer: the size of the camera texture and its texture target.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class InputParams {

    /**
     * The sizes are boxed, so they may be null, and equals and hashCode handle null through
     * Objects.
     */
    public final Integer width;
    public final Integer height;
    public final TextureTarget textureTarget;

    public InputParams(Integer width, Integer height, TextureTarget textureTarget) {
        this.width = width;
        this.height = height;
        this.textureTarget = textureTarget;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputParams)) {
            return false;
        }
        InputParams that = (InputParams) other;
        // textureTarget is compared with ==, so the two params must hold the same target instance.
        return Objects.equals(width, that.width) && Objects.equals(height, that.height) && textureTarget == that.textureTarget;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, so equal params hash alike.
        return Objects.hash(width, height, textureTarget);
    }

    @Override
    public String toString() {
        return "InputParams(width=" + width + ", height=" + height + ", textureTarget=" + textureTarget + ")";
    }
}
