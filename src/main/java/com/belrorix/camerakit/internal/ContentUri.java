package com.belrorix.camerakit.internal;

public final class ContentUri extends UriBase {
    public final String authority;
    public final String path;

    public ContentUri(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public final String getUri() {
        // The scheme is followed by "//": authority "media" with path "/x" gives "content://media/x".
        return "content://" + this.authority + this.path;
    }

    /** The uri text (getUri, as its callers name it). */
    public final String toUriString() {
        return getUri();
    }

    /** The key a registry holds this uri's entry under: its uri text. */
    public final String key() {
        return getUri();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentUri)) {
            return false;
        } else {
            ContentUri that = (ContentUri) other;
            // Equal only when authority and path both match.
            return !Preconditions.equal((Object) this.authority, (Object) that.authority) ? false : Preconditions.equal((Object) this.path, (Object) that.path);
        }
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * hash(authority) + hash(path); a null field throws here.
        return this.authority.hashCode() * 31 + this.path.hashCode();
    }

    @Override
    public final String toString() {
        return CodeStrings.appendString(new StringBuilder("Content(authority=").append(this.authority).append(", path="), this.path, ')');
    }
}
