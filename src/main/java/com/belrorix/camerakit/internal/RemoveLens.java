/*
 * Value object naming a lens to remove, with an optional tag; create returns the lens id.
 */
package com.belrorix.camerakit.internal;

public final class RemoveLens extends AbstractSource {

    public final NonEmptyString lensId;

    public final Object tag;

    public RemoveLens(NonEmptyString lensId, Object tag) {
        // A null lensId throws here, so hashCode can read lensId.text without a check; tag may be
        // null.
        Intrinsics.checkNotNull(lensId, "lensId");
        this.lensId = lensId;
        this.tag = tag;
    }

    @Override
    public final NonEmptyString create() {
        return this.lensId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveLens)) {
            return false;
        }
        RemoveLens removeLens = (RemoveLens) obj;
        if (!Intrinsics.areEqual(this.lensId, removeLens.lensId)) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, removeLens.tag);
    }

    @Override
    public final int hashCode() {
        // Combines the tag hash, or 0 when the tag is null, with 31 times the id text hash; for
        // example, a null tag and an id whose text hash is 2 give 62.
        return (this.tag == null ? 0 : this.tag.hashCode()) + (this.lensId.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Remove(lensId=" + this.lensId + ", tag=" + this.tag + ")";
    }
}
