/*
 * Wraps a ContentUri as a ResourcePayload, with equality and hash code taken from the wrapped uri.
 */
package com.belrorix.camerakit.internal;

public final class FromContentUri implements ResourcePayload {

    public final ContentUri uri;

    /**
     * The uri must be non-null, and its string form is passed to StringUtil.validate. Any
     * exception from that check propagates out of this constructor, so no instance is created.
     */
    public FromContentUri(ContentUri contentUri) {
        super();
        Preconditions.checkNotNullParam(contentUri, "uri");
        this.uri = contentUri;
        String uriString = contentUri.getUri();
        StringUtil.validate(uriString);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FromContentUri)) {
            return false;
        }
        if (Preconditions.areEqual(this.uri, ((FromContentUri) obj).uri)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "FromContentUri(uri=" + this.uri + ')';
    }
}
