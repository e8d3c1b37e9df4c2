// Stands for the SDK's network transport kind, as the connectivity provider reports it to download metrics.
package com.belrorix.camerakit.internal;

public enum NetworkTransport {
    WIFI,
    WWAN,
    UNAVAILABLE,
    UNRECOGNIZED
}
