/*
 * Immutable value pairing a non-empty lens id with a list of preset images, both exposed through
 * overridden accessors. Equality compares the two fields with Preconditions.areEqual, and the hash
 * mixes them as 31 times the lens text hash plus the list hash.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class AllMedias extends ImagesWithFacesAndVideosBase {
    public final NonEmptyString lensId;
    public final List presetImages;

    /**
     * Both arguments go through Preconditions.checkNotNull with their field names before being
     * stored, and hashCode later dereferences both fields.
     */
    public AllMedias(NonEmptyString nonEmptyString, List list) {
        Preconditions.checkNotNull(nonEmptyString, "lensId");
        Preconditions.checkNotNull(list, "presetImages");
        this.lensId = nonEmptyString;
        this.presetImages = list;
    }

    @Override
    public final NonEmptyString lensId() {
        return this.lensId;
    }

    @Override
    public final List presetImages() {
        return this.presetImages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllMedias)) {
            return false;
        }
        AllMedias allMedias = (AllMedias) obj;
        if (!Preconditions.areEqual(this.lensId, allMedias.lensId)) {
            return false;
        }
        if (!Preconditions.areEqual(this.presetImages, allMedias.presetImages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a lens text hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        int hashCode = this.lensId.text.hashCode() * 31;
        return this.presetImages.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "AllMedias(lensId=" + this.lensId + ", presetImages=" + this.presetImages + ")";
    }
}
