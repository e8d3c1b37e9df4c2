/*
 * Immutable lens state holding a tag and an isOriginalLens flag. Two instances are equal when both
 * the flag and the tag match.
 */
package com.belrorix.camerakit.internal;

public final class IdleLensState extends LensState {
    public final boolean isOriginalLens;
    public final String tag;

    public IdleLensState(String tag, boolean isOriginalLens) {
        super();
        // The tag is passed to va2.G together with its name before any field is assigned.
        va2.G(tag, "tag");
        this.isOriginalLens = isOriginalLens;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleLensState)) {
            return false;
        }
        IdleLensState other = (IdleLensState) obj;
        return isOriginalLens == other.isOriginalLens
                && va2.v(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        boolean original = isOriginalLens;
        // The flag adds 31 or 0 to the tag's hash, because the multiplication binds before the
        // addition. For tag "a" (hash 97), true gives 128 and false gives 97. The tag must be
        // non-null.
        return this.tag.hashCode()
                + (original ? 1 : 0) * 31;
    }

    @Override
    public final String toString() {
        return CodeStrings.appendString(new StringBuilder("Idle(isOriginalLens=").append(isOriginalLens)
                .append(", tag="), tag, ')');
    }
}
