// The camera SDK's remote-asset resolver result for a uri it does not serve: no resource, no location.
package com.belrorix.camerakit.internal;

public final class EmptyHttpResource extends UriHolder2 {
    public static final EmptyHttpResource INSTANCE = new EmptyHttpResource();

    private EmptyHttpResource() {
        super(null);
    }

    @Override
    public UriBase getUri() {
        return null;
    }

    @Override
    public String toString() {
        return "EmptyHttpResource";
    }
}
