/*
 * Immutable pair holding two OutputSink references exactly as passed in.
 */
package com.belrorix.camerakit.internal;

public final class SourceTargetPair {
    public final OutputSink first;
    public final OutputSink second;

    public SourceTargetPair(OutputSink source, OutputSink target) {
        this.first = source;
        this.second = target;
    }
}
