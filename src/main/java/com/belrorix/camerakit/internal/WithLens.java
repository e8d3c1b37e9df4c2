/*
 * Event value carrying a lens ID, a reapply flag and a nullable tag, compared and hashed by those
 * three values.
 */
package com.belrorix.camerakit.internal;

public final class WithLens extends BaseEvent2 {
    public final NonEmptyString lensId;
    public final boolean reapply;
    public final String tag;

    public WithLens(NonEmptyString lensId, boolean reapply, String tag, int varArgCount) {
        Preconditions.checkNotNull(lensId, "lensId");
        // Bit 2 of varArgCount forces reapply to false whatever was passed. Example: varArgCount 2
        // or 3 gives false, while 0 or 1 keeps the argument.
        boolean reapply2 = (varArgCount & 2) != 0 ? false : reapply;
        this.lensId = lensId;
        this.reapply = reapply2;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithLens)) {
            return false;
        }
        WithLens that = (WithLens) other;
        if (!Preconditions.areEqual(this.lensId, that.lensId)) {
            return false;
        }
        if (this.reapply != that.reapply) {
            return false;
        }
        if (!Preconditions.areEqual(this.tag, that.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes lensId.text rather than calling lensId.hashCode, and the multiplier 29791 is 31
        // cubed; a null tag adds 0.
        return (((this.lensId.text.hashCode() * 31) + (this.reapply ? 1 : 0)) * 29791) + (this.tag == null ? 0 : this.tag.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithLens(lensId=");
        sb.append(this.lensId);
        sb.append(", reapply=");
        sb.append(this.reapply);
        // x and y are printed as fixed zeros; the class has no such fields.
        sb.append(", x=0, y=0, tag=");
        sb.append(this.tag);
        sb.append(')');
        return sb.toString();
    }
}
