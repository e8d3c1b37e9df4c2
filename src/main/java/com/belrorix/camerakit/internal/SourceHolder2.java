/*
 * Holds one TrackFormat, set once at construction and read through source.
 */
package com.belrorix.camerakit.internal;

public final class SourceHolder2 {

    public final TrackFormat source;


    public SourceHolder2(TrackFormat source) {
        this.source = source;
    }
}
