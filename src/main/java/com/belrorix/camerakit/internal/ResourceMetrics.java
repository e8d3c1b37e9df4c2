/*
 * Immutable value that pairs a size with a last-modified stamp, both longs. Equality, hashing and
 * text are built field by field from both.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class ResourceMetrics {
    public final long size;
    public final long lastModified;

    public ResourceMetrics(long size, long lastModified) {
        this.size = size;
        this.lastModified = lastModified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceMetrics)) {
            return false;
        }
        ResourceMetrics other = (ResourceMetrics) obj;
        // Two instances are equal only when both longs match exactly; a different type or null
        // returns false.
        if (this.size == other.size && this.lastModified == other.lastModified) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long sizeValue = this.size;
        long modifiedValue = this.lastModified;
        // Each long is folded to an int by XORing its high half into its low half, and the results
        // combine as 31 * sizeHash + modifiedHash. For size 1 and lastModified 2 this gives 31 * 1
        // + 2 = 33.
        return (int) (modifiedValue ^ (modifiedValue >>> 32)) + (31 * ((int) (sizeValue ^ (sizeValue >>> 32))));
    }

    @Override
    public final String toString() {
        // The second long and the closing ')' are handed to a helper that finishes the builder.
        return LayoutUtilsKt.appendLongAndChar(new StringBuilder("ResourceMetrics(size=").append(this.size).append(", lastModified="), this.lastModified, ')');
    }
}
