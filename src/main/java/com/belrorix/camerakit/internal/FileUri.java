/*
 * Wraps one uri string as a UriBase; getUri returns it unchanged and the hash comes from that
 * string alone.
 */
package com.belrorix.camerakit.internal;

public final class FileUri extends UriBase {
    public final String uri;

    public FileUri(String str) {
        super();
        SharedUtils.checkNotNullParameter(str, "uri");
        this.uri = str;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // FileUri is final, so only another FileUri, never a different UriBase kind, can be equal.
        if (!(obj instanceof FileUri)) {
            return false;
        }
        return NullChecks.areEqual(this.uri, ((FileUri) obj).uri);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        // With uri a/b the result is a/b) and nothing comes before the string.
        StringBuilder sb = new StringBuilder("");
        sb.append(this.uri);
        sb.append(')');
        return sb.toString();
    }
}
