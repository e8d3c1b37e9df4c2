/*
 * Holds ten values: two timestamps with their sources and transforms, a width, a height, a
 * duration and an offset. All fields are final and set once in the constructor. equals compares
 * all ten fields, and hashCode hashes the same ten in declaration order.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class RenderSnapshot {

    public final long timestamp;
    public final MediaTimeline firstSource;
    public final int width;
    public final Marker7 firstTransform;
    public final long secondTimestamp;
    public final MediaTimeline secondSource;
    public final int height;
    public final Marker7 secondTransform;
    public final long duration;
    public final long offset;

    public RenderSnapshot(
            long timestamp,
            MediaTimeline firstSource,
            int width,
            Marker7 firstTransform,
            long secondTimestamp,
            MediaTimeline secondSource,
            int height,
            Marker7 secondTransform,
            long duration,
            long offset) {
        this.timestamp = timestamp;
        this.firstSource = firstSource;
        this.width = width;
        this.firstTransform = firstTransform;
        this.secondTimestamp = secondTimestamp;
        this.secondSource = secondSource;
        this.height = height;
        this.secondTransform = secondTransform;
        this.duration = duration;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass() comparison rejects null and any other type before the cast below.
        if (obj == null || RenderSnapshot.class != obj.getClass()) {
            return false;
        }
        RenderSnapshot renderSnapshot = (RenderSnapshot) obj;
        // The primitive fields are compared first as cheap checks; the object fields use
        // Util.equal.
        return this.timestamp == renderSnapshot.timestamp
                && this.width == renderSnapshot.width
                && this.secondTimestamp == renderSnapshot.secondTimestamp
                && this.height == renderSnapshot.height
                && this.duration == renderSnapshot.duration
                && this.offset == renderSnapshot.offset
                && Util.equal(this.firstSource, renderSnapshot.firstSource)
                && Util.equal(this.firstTransform, renderSnapshot.firstTransform)
                && Util.equal(this.secondSource, renderSnapshot.secondSource)
                && Util.equal(this.secondTransform, renderSnapshot.secondTransform);
    }

    @Override
    public final int hashCode() {
        // Each primitive is boxed into the Object array so Arrays.hashCode can combine all ten
        // fields. Reordering the array changes every hash value.
        return Arrays.hashCode(new Object[] {Long.valueOf(this.timestamp), this.firstSource, Integer.valueOf(this.width), this.firstTransform, Long.valueOf(this.secondTimestamp), this.secondSource, Integer.valueOf(this.height), this.secondTransform, Long.valueOf(this.duration), Long.valueOf(this.offset)});
    }
}
