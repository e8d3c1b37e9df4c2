// Stands for the SDK's media-picker component: the stream of picker requests a lens raises.
package com.belrorix.camerakit.internal;

public interface ProcessorKey {
    Observable3 getRequests();
}
