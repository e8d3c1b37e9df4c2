/*
 * Resource identified only by a URI string. The constructor rejects a null uri. Equality and
 * hashing use the uri alone, so two resources with the same string are interchangeable as map
 * keys.
 */
package com.belrorix.camerakit.internal;

public final class UriResource extends AbstractLiteMessageBuilder {
    public final String uri;

    public UriResource(String uri) {
        super();
        // Rejecting null here lets hashCode call uri.hashCode without a null check.
        Preconditions.checkNotNullParameter(uri, "uri");
        this.uri = uri;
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
        if (!(obj instanceof UriResource)) {
            return false;
        }
        if (!Preconditions.areEqual(this.uri, ((UriResource) obj).uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Resource(uri=");
        // The text starts with "Resource(uri="; the uri and the closing ')' are passed to
        // CodeStrings.appendString.
        return CodeStrings.appendString(sb, this.uri, ')');
    }
}
