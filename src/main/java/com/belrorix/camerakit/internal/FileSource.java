/*
 * Immutable value type holding one non-null URI string and exposing it through ResourceUri; equals
 * and hashCode depend only on that string, so two instances with equal URIs are interchangeable as
 * map or set keys, and toString renders the value as File(uri=...).
 */
package com.belrorix.camerakit.internal;

public final class FileSource extends AbstractLiteMessageBuilder implements ResourceUri {
    public final String uri;

    public FileSource(String uri) {
        super();
        // Rejecting null here is what lets hashCode call uri.hashCode without a null check.
        Checks.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileSource)) {
            return false;
        }
        FileSource fileSource = (FileSource) other;
        return !Checks.areEqual(uri, fileSource.uri) ? false : true;
    }

    @Override
    public final int hashCode() {
        return uri.hashCode();
    }

    @Override
    public final String toString() {
        return "File(uri=" + uri + ')';
    }
}
