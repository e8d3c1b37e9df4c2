// The camera SDK's base of a resource that is fetched from a location: it holds that location, and getUri() names it.
package com.belrorix.camerakit.internal;

public abstract class UriHolder2 {
    public final UriBase location;

    public UriHolder2(UriBase location) {
        this.location = location;
    }

    public abstract UriBase getUri();
}
