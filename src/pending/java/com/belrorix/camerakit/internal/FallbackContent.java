/*
 * Value object for a lens's fallback content: a lens id, a resource map, a resource format and an
 * optional lens source. Only lensSource may be null; the constructor rejects null for the other
 * three. equals, hashCode and toString cover all four fields.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class FallbackContent extends AbstractLensComponent {

    public final NonEmptyString lensId;

    public final Map resources;

    public final ResourceFormat resourceFormat;

    public final LensSource lensSource;

    public FallbackContent(NonEmptyString lensId, Map resources, ResourceFormat resourceFormat, LensSource lensSource) {
        super();
        Intrinsics.checkNotNullParameter(lensId, "lensId");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(resourceFormat, "resourceFormat");
        this.lensId = lensId;
        // The map is stored as passed. If the caller later changes it, equals and hashCode change
        // too, which matters if this object is a hash key.
        this.resources = resources;
        this.resourceFormat = resourceFormat;
        this.lensSource = lensSource;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else {
            // Instances of any other type, and null, are unequal. The four fields are then
            // compared in order, and the first mismatch returns false.
            if (!(o instanceof FallbackContent)) {
                result = false;
            } else {
                FallbackContent other = (FallbackContent) o;
                if (Intrinsics.areEqual(this.lensId, other.lensId)) {
                    if (Intrinsics.areEqual(this.resources, other.resources)) {
                        if (Intrinsics.areEqual(this.resourceFormat, other.resourceFormat)) {
                            return Intrinsics.areEqual(this.lensSource, other.lensSource);
                        }
                    }
                }
                return false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash uses the lens id's text, then folds in each field as (previous + field hash) *
        // 31. For example, hashes 1, 2 and 3 with a null source give 31, then 1023, then 31806,
        // plus 0.
        int result = lensId.text.hashCode() * 31;
        result = (resources.hashCode() + result) * 31;
        result = (resourceFormat.hashCode() + result) * 31;
        LensSource lensSource = this.lensSource;
        // Only lensSource is null-guarded, matching the constructor, which leaves it unchecked.
        return result + (lensSource == null ? 0 : lensSource.hashCode());
    }

    @Override
    public final String toString() {
        return "FallbackContent(lensId=" + this.lensId + ", resources=" + this.resources + ", resourceFormat=" + this.resourceFormat + ", lensSource=" + this.lensSource + ")";
    }
}
