// Stands for the SDK's location of a lens asset that is bundled with the app rather than fetched.
package com.belrorix.camerakit.internal;

public final class BundledLocation extends UriBase {
    public final String uri;

    public BundledLocation(String uri) {
        this.uri = uri;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BundledLocation && this.uri.equals(((BundledLocation) obj).uri));
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "BundledLocation(uri=" + this.uri + ")";
    }
}
