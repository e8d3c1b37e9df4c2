/*
 * Value holder pairing a non-empty lens id with a list of preset images, with value-based
 * equality, hashing and a readable string form.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class LensImages extends ImagesWithFacesAndVideosBase {
    public final NonEmptyString lensId;
    public final List presetImages;

    /**
     * Both arguments must be non-null; the list reference is stored as given, so later changes to
     * the caller's list show through this object.
     */
    public LensImages(NonEmptyString lensId, List presetImages) {
        Checks.checkNotNullParameter(lensId, "lensId");
        Checks.checkNotNullParameter(presetImages, "presetImages");
        this.lensId = lensId;
        this.presetImages = presetImages;
    }

    @Override
    public NonEmptyString getLensId() {
        return lensId;
    }

    @Override
    public List getPresetImages() {
        return presetImages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LensImages)) {
            return false;
        }
        LensImages lensImages = (LensImages) other;
        if (!Checks.areEqual(lensId, lensImages.lensId)) {
            return false;
        }
        return Checks.areEqual(presetImages, lensImages.presetImages);
    }

    @Override
    public int hashCode() {
        // Combines the id's text hash and the list hash as text.hashCode() * 31 + list.hashCode(),
        // the same pairing that equals compares.
        return (lensId.text.hashCode() * 31) + presetImages.hashCode();
    }

    @Override
    public String toString() {
        // The printed prefix is "Images(".
        return "Images(lensId=" + lensId + ", presetImages=" + presetImages + ')';
    }
}
