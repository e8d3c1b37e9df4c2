package com.belrorix.camerakit.internal;

/** A parsed URL of an asset the user supplied. */
public class UserAssetUrl extends BaseModel {
    /** The URL as it was given. */
    public final String value;
    /** The parsed form of value. */
    public final java.net.URI uri;

    public UserAssetUrl(String value, java.net.URI uri) {
        this.value = value;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserAssetUrl && this.value.equals(((UserAssetUrl) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
