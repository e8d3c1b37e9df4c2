// Stands for the camera SDK's lens core source contract: the combined input sink and the result stream of a core.
// LensCoreRepository names the same two getFlow and getLensCore; each form hands on to the other.
package com.belrorix.camerakit.internal;

public interface LensCoreSource {
    ValueConsumer getCombined();

    Observable3 getResult();

    /** The input sink, under the name LensCoreRepository gives it. */
    default ValueConsumer getFlow() {
        return getCombined();
    }

    /** The lens core stream, under the name LensCoreRepository gives it. */
    default Observable3 getLensCore() {
        return getResult();
    }
}
