// Stands for the SDK's blob of a manifest asset (its primary or secondary resource): where it is fetched from, and
// the checksum of its content when the manifest gives one (null otherwise).
package com.belrorix.camerakit.internal;

public final class BlobResource {
    public final BaseModel uri;
    public final String checksum;

    public BlobResource(BaseModel uri) {
        this(uri, null);
    }

    public BlobResource(BaseModel uri, String checksum) {
        this.uri = uri;
        this.checksum = checksum;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof BlobResource && java.util.Objects.equals(uri, ((BlobResource) other).uri)
                && java.util.Objects.equals(checksum, ((BlobResource) other).checksum));
    }

    @Override
    public int hashCode() {
        return 31 * (uri == null ? 0 : uri.hashCode()) + (checksum == null ? 0 : checksum.hashCode());
    }

    @Override
    public String toString() {
        return "BlobResource(uri=" + uri + ", checksum=" + checksum + ")";
    }
}
