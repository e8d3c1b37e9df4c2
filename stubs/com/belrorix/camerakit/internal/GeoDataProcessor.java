// Stands for the SDK's geo data processor (GeoDataProcessor): requests takes each geo data request event.
package com.belrorix.camerakit.internal;

public final class GeoDataProcessor {
    public final ValueConsumer requests;

    public GeoDataProcessor(ValueConsumer requests) {
        this.requests = requests;
    }
}
