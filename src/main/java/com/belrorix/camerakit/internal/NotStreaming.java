/*
 * Value object for a non-streaming state identified only by its camera facing int. Equality and
 * hash depend on that int alone, size() returns it, and toString renders it by name through
 * CameraFacings.toName.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

/**
 * A state that is not streaming, with the specified {@link #cameraFacing}.
 */
public final class NotStreaming extends AbstractSizedBuffer {

    public final int cameraFacing;

    /**
     * @param cameraFacing camera facing
     */
    public NotStreaming(int cameraFacing) {
        super();
        CodeStrings.checkNotNullWithMessage(cameraFacing, "cameraFacing");
        this.cameraFacing = cameraFacing;
    }

    @Override
    public int size() {
        return this.cameraFacing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof NotStreaming) {
            NotStreaming that = (NotStreaming) obj;
            return (this.cameraFacing == that.cameraFacing);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a facing of 1 hashes to 1.
        return Integer.hashCode(this.cameraFacing);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotStreaming(");
        sb.append("cameraFacing=");
        sb.append(CameraFacings.toName(this.cameraFacing));
        sb.append(')');
        return sb.toString();
    }
}
