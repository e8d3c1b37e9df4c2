/*
 * Value object for a request to show a hint, identified by a filter id and a hint id. Equality
 * compares both ids. The hash combines the text of both ids.
 */
package com.belrorix.camerakit.internal;

public final class ShowHint extends Preconditions {
    public final NonEmptyString filterId;
    public final NonEmptyString hintId;

    public ShowHint(NonEmptyString nonEmptyString, NonEmptyString nonEmptyString2) {
        this.filterId = nonEmptyString;
        this.hintId = nonEmptyString2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowHint)) {
            return false;
        }
        ShowHint showHint = (ShowHint) obj;
        // Both ids must match under Preconditions.areEqual; the field order does not affect the
        // result.
        if (!Preconditions.areEqual(this.filterId, showHint.filterId)) {
            return false;
        }
        if (!Preconditions.areEqual(this.hintId, showHint.hintId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * filter + hint. For texts "a" (97) and "b" (98) the result is
        // 97 * 31 + 98 = 3105.
        int filterHash = this.filterId.text.hashCode() * 31;
        return this.hintId.text.hashCode() + filterHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowHint(filterId=");
        sb.append(this.filterId);
        sb.append(", hintId=");
        sb.append(this.hintId);
        sb.append(')');
        return sb.toString();
    }
}
