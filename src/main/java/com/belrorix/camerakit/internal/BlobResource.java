// Stands for the SDK's blob of a manifest asset (its primary or secondary resource): where it is fetched from.
package com.belrorix.camerakit.internal;

public final class BlobResource {
    public final BaseModel uri;

    public BlobResource(BaseModel uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof BlobResource && java.util.Objects.equals(uri, ((BlobResource) other).uri));
    }

    @Override
    public int hashCode() {
        return uri == null ? 0 : uri.hashCode();
    }

    @Override
    public String toString() {
        return "BlobResource(uri=" + uri + ")";
    }
}
