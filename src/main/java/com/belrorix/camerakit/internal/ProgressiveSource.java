// Stands for the SDK media player's progressive media source: a media item read through a data source
// factory, with the extractors and the load error policy it uses.
package com.belrorix.camerakit.internal;

public final class ProgressiveSource {
    public final MediaEntry entry;
    public final MultiHandler dataSourceFactory;
    public final Adapters.Wrapper extractors;
    public final LoadPolicy loadPolicy;

    public ProgressiveSource(MediaEntry entry, MultiHandler dataSourceFactory, Adapters.Wrapper extractors, LoadPolicy loadPolicy) {
        this.entry = entry;
        this.dataSourceFactory = dataSourceFactory;
        this.extractors = extractors;
        this.loadPolicy = loadPolicy;
    }
}
