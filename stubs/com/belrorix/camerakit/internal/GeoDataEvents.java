// Stands for the SDK's geo data request events (GeoDataEvents): REQUESTED is pushed each time a lens asks
// for geo data.
package com.belrorix.camerakit.internal;

public enum GeoDataEvents {
    REQUESTED
}
