package com.belrorix.camerakit.internal;

/**
 * A sequence over a source, which may itself be a wrapped sequence.
 */
public final class SequenceWrapper {
    public final Object source;

    public SequenceWrapper(Object source) {
        this.source = source;
    }
}
