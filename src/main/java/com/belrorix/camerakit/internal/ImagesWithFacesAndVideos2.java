/*
 * Value object pairing a lens id with its list of preset images, exposed through accessors, with
 * equality, hashing and text built from both fields.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class ImagesWithFacesAndVideos2 extends ImagesWithFacesAndVideosBase {
    public final NonEmptyString lensId;
    public final List presetImages;

    public ImagesWithFacesAndVideos2(NonEmptyString lensId, List presetImages) {
        // Both arguments pass through Intrinsics.G with their names before being stored.
        Intrinsics.G(lensId, "lensId");
        Intrinsics.G(presetImages, "presetImages");
        this.lensId = lensId;
        this.presetImages = presetImages;
    }

    public final NonEmptyString lensId() {
        return this.lensId;
    }

    public final List presetImages() {
        return this.presetImages;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagesWithFacesAndVideos2)) return false;
        
        ImagesWithFacesAndVideos2 that = (ImagesWithFacesAndVideos2) other;
        if (!Intrinsics.v(this.lensId, that.lensId)) return false;
        if (!Intrinsics.v(this.presetImages, that.presetImages)) return false;
        
        return true;
    }

    /**
     * The id's text hash is multiplied by 31 and the list's hash is added; for example, a text
     * hash of 2 and a list hash of 5 give 67.
     */
    public final int hashCode() {
        int result = this.lensId.text.hashCode() * 31;
        return this.presetImages.hashCode() + result;
    }

    /**
     * The text form is labelled ImagesWithFacesAndVideos, without the trailing 2 in the class
     * name.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImagesWithFacesAndVideos(");
        sb.append("lensId=").append(this.lensId).append(", ");
        sb.append("presetImages=").append(this.presetImages);
        sb.append(')');
        return sb.toString();
    }
}
