/*
 * Immutable pair of a camera input size and a preview size, compared and hashed by both values.
 */
package com.belrorix.camerakit.internal;

public final class CameraSizeProperties {
    public final com.belrorix.camerakit.internal.Size inputSize;
    public final com.belrorix.camerakit.internal.Size previewSize;

    /**
     * Both sizes are checked at construction, so equals and hashCode can use them without null
     * tests.
     */
    public CameraSizeProperties(com.belrorix.camerakit.internal.Size inputSize, com.belrorix.camerakit.internal.Size previewSize) {
        Intrinsics.checkNotNullParameter(inputSize, "inputSize");
        Intrinsics.checkNotNullParameter(previewSize, "previewSize");
        this.inputSize = inputSize;
        this.previewSize = previewSize;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraSizeProperties)) {
            return false;
        }
        final CameraSizeProperties cameraSizeProperties = (CameraSizeProperties)o;
        return Intrinsics.areEqual((Object)this.inputSize, cameraSizeProperties.inputSize) && Intrinsics.areEqual((Object)this.previewSize, cameraSizeProperties.previewSize);
    }

    @Override
    public final int hashCode() {
        // For example, if the input hash is 2 and the preview hash is 3, the result is 2 * 31 + 3
        // = 65.
        return this.inputSize.hashCode() * 31 + this.previewSize.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraSizeProperties(inputSize=" + this.inputSize + ", previewSize=" + this.previewSize + ")";
    }
}
