/*
 * Groups one track's info, output and sample source with a mutable index. A TrueHD sample reader
 * exists only for tracks whose sample MIME type is audio/true-hd; otherwise it is null.
 */
package com.belrorix.camerakit.internal;

public final class StreamContext {
    public int index;
    public final TrackInfo format;
    public final TrackOutput output;
    public final SampleSource source;
    public final TrueHdSampleReader trueHdReader;

    public StreamContext(TrackInfo track, TrackOutput output, SampleSource source) {
        this.format = track;
        this.output = output;
        this.source = source;
        this.trueHdReader = "audio/true-hd".equals(track.format.sampleMimeType) ? new TrueHdSampleReader() : null;
    }
}
