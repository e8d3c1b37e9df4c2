/*
 * ExceptionWrapper variant that accepts only an IllegalStateException, together with decoder info.
 */
package com.belrorix.camerakit.internal;

public final class StateExceptionWrapper extends ExceptionWrapper {
    public StateExceptionWrapper(IllegalStateException illegalStateException, DecoderInfo decoderInfo) {
        super(illegalStateException, decoderInfo);
    }
}
