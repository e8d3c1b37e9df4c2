// Stands for the SDK's geo data processor (GeoDataProcessor): requests takes each geo data request event,
// commands takes the tracking commands (start, stop) and lastLocation holds the latest device location.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class GeoDataProcessor {
    public final ValueConsumer requests;
    public final OutputSink commands;
    public final AtomicReference lastLocation = new AtomicReference();

    public GeoDataProcessor(ValueConsumer requests) {
        this(requests, null);
    }

    public GeoDataProcessor(ValueConsumer requests, OutputSink commands) {
        this.requests = requests;
        this.commands = commands;
    }
}
