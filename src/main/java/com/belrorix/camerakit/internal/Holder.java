/*
 * Wraps one Lens in a final field typed only as Object.
 */
package com.belrorix.camerakit.internal;

public final class Holder {
    public final Object value;

    public Holder(Lens lens) {
        this.value = lens;
    }
}
