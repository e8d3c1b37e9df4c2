// The SDK's lens action that applies (adds) the lens with the given id.
package com.belrorix.camerakit.internal;

public final class AddLens extends AbstractSource {

    public final NonEmptyString lensId;

    public final Object tag;

    public AddLens(NonEmptyString lensId, Object tag) {
        // lensId is required; tag may be null.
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
        if (!(obj instanceof AddLens)) {
            return false;
        }
        AddLens other = (AddLens) obj;
        // Both id and tag must match, so the same lens added with different tags gives unequal
        // actions.
        return Intrinsics.areEqual(this.lensId, other.lensId) && Intrinsics.areEqual(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        // A null tag counts as 0, so an Add whose id text hashes to h and has no tag hashes to 31
        // * h.
        return (this.tag == null ? 0 : this.tag.hashCode()) + (this.lensId.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Add(lensId=" + this.lensId + ", tag=" + this.tag + ")";
    }
}
