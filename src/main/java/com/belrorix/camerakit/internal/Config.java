// Stands for the camera SDK's media-source configuration that ProviderTask's other kinds run and SessionEventConsumer's
// last kind reports to; its members are read from the call shape: the lens-source registry, the stream of updates,
// whether tracking is on, and the media event source that the lifecycle events go to.
package com.belrorix.camerakit.internal;

public final class Config {
    public final SourceRegistry sources;
    public final Observable3 updates;
    public final boolean trackingEnabled;
    public final MediaEventSource source;

    public Config(SourceRegistry sources, Observable3 updates, boolean trackingEnabled, MediaEventSource source) {
        this.sources = sources;
        this.updates = updates;
        this.trackingEnabled = trackingEnabled;
        this.source = source;
    }
}
