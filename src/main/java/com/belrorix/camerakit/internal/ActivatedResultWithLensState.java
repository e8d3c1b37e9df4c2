/*
 * Immutable value that pairs a lens tag result with a ready flag, with equality, hashing and
 * string form based on both fields.
 */
package com.belrorix.camerakit.internal;

public final class ActivatedResultWithLensState {

    public final AbstractLensTag result;
    public final boolean ready;

    public ActivatedResultWithLensState(AbstractLensTag result, boolean ready) {
        this.result = result;
        this.ready = ready;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when the other object has this type, the results are equal and the flags
        // match; a null result on this side throws NullPointerException.
        return !(obj instanceof ActivatedResultWithLensState) ? false : this.result.equals(((ActivatedResultWithLensState) obj).result) && this.ready == ((ActivatedResultWithLensState) obj).ready;
    }

    public final int hashCode() {
        // Example: a result hashing to 5 with ready true gives 5 * 31 + 1 = 156.
        return (this.result.hashCode() * 31) + (this.ready ? 1 : 0);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActivatedResultWithLensState(result=");
        stringBuilder.append(this.result);
        stringBuilder.append(", ready=");
        return io.sentry.n3.H(stringBuilder, this.ready, ')');
    }
}
