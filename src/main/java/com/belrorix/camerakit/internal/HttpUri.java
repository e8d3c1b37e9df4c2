/*
 * Source that wraps one URI string. Equality, hash code and string form all depend only on that
 * string, so two HttpUri objects with equal strings are interchangeable.
 */
package com.belrorix.camerakit.internal;

public final class HttpUri extends Source {

    public final String uri;

    public HttpUri(final String uri) {
        super();
        // The uri is checked for null before it is stored.
        Preconditions.checkNotNullParameter((Object) uri, "uri");
        this.uri = uri;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HttpUri)) {
            // Any object that is not an HttpUri is unequal, even if its getUri returns the same
            // string.
            return false;
        }
        final HttpUri httpUri = (HttpUri)o;
        return Preconditions.areEqual(this.uri, httpUri.uri);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Http(uri=");
        sb.append(this.uri);
        // Example: uri "a/b" prints as Http(uri=a/b).
        sb.append(')');
        return sb.toString();
    }
}
