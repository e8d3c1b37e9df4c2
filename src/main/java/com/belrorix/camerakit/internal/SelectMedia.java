/*
 * Event value carrying one media payload; two SelectMedia events are equal when their mediaId
 * payloads are equal.
 */
package com.belrorix.camerakit.internal;

public final class SelectMedia extends MediaEvent {
    public final AbstractPayload mediaId;

    public SelectMedia(AbstractPayload recipeId) {
        this.mediaId = recipeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectMedia)) {
            return false;
        }
        SelectMedia selectRecipe = (SelectMedia) obj;
        // The comparison is null-safe, so two events with null payloads count as equal.
        if (!NullSafety.areEqual(this.mediaId, selectRecipe.mediaId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null mediaId; equal payloads give equal hashes.
        return this.mediaId.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectMedia(mediaId=" + this.mediaId + ")";
    }
}
