/*
 * Immutable value that pairs a lens id with a source, compared and hashed by both fields.
 */
package com.belrorix.camerakit.internal;

public final class Icon extends AbstractLensComponent {

    public final NonEmptyString lensId;

    public final Source uri;

    /**
     * Both arguments are checked before assignment, so neither field is ever null.
     */
    public Icon(NonEmptyString lensId, Source uri) {
        NullChecks.checkParameterNotNull(lensId, "lensId");
        NullChecks.checkParameterNotNull(uri, "uri");
        this.lensId = lensId;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Icon)) {
            return false;
        }
        Icon other = (Icon) obj;
        if (!NullChecks.areEqual(this.lensId, other.lensId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.uri, other.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the id's text plus the source's hash, so equal text and
        // equal sources give equal hashes.
        int i = this.lensId.text.hashCode() * 31;
        return this.uri.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Icon(lensId=" + this.lensId + ", uri=" + this.uri + ")";
    }
}
