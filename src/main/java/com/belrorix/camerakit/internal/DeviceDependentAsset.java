/*
 * Pairs an asset url with its checksum as an immutable value whose JSON keys are "url" and
 * "checksum"; equals, hashCode and toString all work from both fields together.
 */
package com.belrorix.camerakit.internal;

/**
 * Serialized form of a device dependent asset.
 */
final class DeviceDependentAsset {

    @JsonName("url")
    private final String url;

    @JsonName("checksum")
    private final String checksum;

    public DeviceDependentAsset(String url, String checksum) {
        this.url = url;
        this.checksum = checksum;
    }

    public final String getUrl() {
        return url;
    }

    public final String getChecksum() {
        return checksum;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceDependentAsset)) {
            return false;
        }
        DeviceDependentAsset other = (DeviceDependentAsset) o;

        // Two assets are equal only when url and checksum both match under Preconditions.areEqual.
        if (!Preconditions.areEqual(this.url, other.url)) {
            return false;
        } else if (!Preconditions.areEqual(this.checksum, other.checksum)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        // A null field counts as 0, so an asset with both fields null hashes to 0, and one with
        // only a checksum hashes to checksum.hashCode().
        int result = (url == null ? 0 : url.hashCode()) * 31;
        String checksum = this.checksum;
        return result + (checksum != null ? checksum.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return CodeStrings.appendString(new StringBuilder("DeviceDependentAsset(url=").append(url)
                .append(", checksum="), checksum, ')');
    }
}
