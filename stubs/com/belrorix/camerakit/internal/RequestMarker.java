// Stands for the SDK's marker of a lens request that names its target.
package com.belrorix.camerakit.internal;

public class RequestMarker extends AbstractMarker {
    public final Object target;

    public RequestMarker(Object target) {
        this.target = target;
    }
}
