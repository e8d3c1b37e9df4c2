// The SDK's download content: what one asset download fetches (its url), the expected sha256, and the id it is fetched for.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class DownloadContent {

    public final UserAssetUrl location;
    public final String sha256;
    public final NonEmptyString id;
    /**
     * extra takes part in equals, hashCode and toString like the other three fields, so two
     * contents differing only in extra are unequal.
     */
    public final Object extra;

    public DownloadContent(UserAssetUrl location, String sha256, NonEmptyString id, Object extra) {
        this.location = location;
        this.sha256 = sha256;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadContent)) {
            return false;
        }
        DownloadContent that = (DownloadContent) other;
        // Objects.equals tolerates null in any field, so two contents with null sha256 and
        // otherwise equal fields compare equal.
        return Objects.equals(location, that.location) && Objects.equals(sha256, that.sha256)
                && Objects.equals(id, that.id) && Objects.equals(extra, that.extra);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, keeping hashCode consistent with
        // equals.
        return Objects.hash(location, sha256, id, extra);
    }

    @Override
    public final String toString() {
        return "DownloadContent(location=" + location + ", sha256=" + sha256 + ", id=" + id + ", extra=" + extra + ")";
    }
}
