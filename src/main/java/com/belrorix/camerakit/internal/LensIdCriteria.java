/*
 * Query criterion that matches one lens by its NonEmptyString id. Equality compares the ids
 * through Preconditions.v.
 */
package com.belrorix.camerakit.internal;

public final class LensIdCriteria extends AbstractKeyValueMatcher {
    public final NonEmptyString lensId;

    public LensIdCriteria(NonEmptyString nonEmptyString) {
        super();
        Preconditions.G(nonEmptyString, "lensId");
        this.lensId = nonEmptyString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensIdCriteria)) {
            return false;
        }
        if (Preconditions.v(this.lensId, ((LensIdCriteria) obj).lensId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the id's text rather than the id, so ids that Preconditions.v treats as equal
        // must share their text to keep hashing consistent with equals.
        return this.lensId.text.hashCode();
    }

    @Override
    public final String toString() {
        return "QueryCriteria.ById[" + this.lensId + "]";
    }
}
