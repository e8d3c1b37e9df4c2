/*
 * Wraps a list of payloads as a value: equality, hash and text all come from the list, so two
 * wrappers holding equal lists are equal.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class MultiPayload {
    public final ArrayList payloads;

    public MultiPayload(ArrayList arrayList) {
        this.payloads = arrayList;
    }

    public boolean equals(Object other) {
        if (other instanceof MultiPayload) {
            return this.payloads.equals(((MultiPayload) other).payloads);
        }
        return false;
    }

    public int hashCode() {
        return this.payloads.hashCode();
    }

    public String toString() {
        return "MultiPayload(payloads=" + this.payloads + ')';
    }
}
