/*
 * Value object describing one lens resource: its lens id, optional source URI, track-selection
 * format, optional validation, optional checksum and where the lens came from. Equality compares
 * all six fields through Intrinsics.v, and the hash is built from the same six fields, so equal
 * instances hash alike.
 */
package com.belrorix.camerakit.internal;

public final class Content extends AbstractLensComponent implements ResourcePayload {
    public final NonEmptyString lensId;
    public final Source uri;
    public final TrackSelector resourceFormat;
    public final Validation validation;
    public final String checksum;
    public final LensSource lensSource;

    public Content(NonEmptyString lensId, Source uri, TrackSelector resourceFormat, Validation validation, String checksum, LensSource lensSource) {
        // Only lensId, resourceFormat and lensSource go through Intrinsics.G; uri, validation and
        // checksum may be null, and hashCode allows for that.
        Intrinsics.G(lensId, "lensId");
        Intrinsics.G(resourceFormat, "resourceFormat");
        Intrinsics.G(lensSource, "lensSource");
        this.lensId = lensId;
        this.uri = uri;
        this.resourceFormat = resourceFormat;
        this.validation = validation;
        this.checksum = checksum;
        this.lensSource = lensSource;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Content)) {
            return false;
        }
        Content that = (Content) other;
        if (!Intrinsics.v(this.lensId, that.lensId)) return false;
        if (!Intrinsics.v(this.uri, that.uri)) return false;
        if (!Intrinsics.v(this.resourceFormat, that.resourceFormat)) return false;
        if (!Intrinsics.v(this.validation, that.validation)) return false;
        if (!Intrinsics.v(this.checksum, that.checksum)) return false;
        if (!Intrinsics.v(this.lensSource, that.lensSource)) return false;
        return true;
    }

    public final int hashCode() {
        // The hash starts from the id's text rather than the NonEmptyString itself, so two
        // contents whose ids hold the same text start from the same value.
        int result = this.lensId.text.hashCode();
        // Each step multiplies by 31 and adds the next field's hash, with 0 for a null field; for
        // example, a starting value of 5 and a null uri give 155 after this line.
        result = (result * 31) + (this.uri != null ? this.uri.hashCode() : 0);
        result = (result * 31) + this.resourceFormat.hashCode();
        
        Validation validation = this.validation;
        result = (result * 31) + (validation != null ? validation.hashCode() : 0);
        
        result = (result * 31) + (this.checksum != null ? this.checksum.hashCode() : 0);
        // lensSource is required by the constructor, so no null check is needed here.
        result = (result * 31) + this.lensSource.hashCode();
        return result;
    }

    public final String toString() {
        return "Content(lensId=" + this.lensId + ", uri=" + this.uri + ", resourceFormat=" + this.resourceFormat + ", validation=" + this.validation + ", checksum=" + this.checksum + ", lensSource=" + this.lensSource + ")";
    }
}
