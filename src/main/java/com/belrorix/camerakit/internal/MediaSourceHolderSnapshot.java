/*
 * Pairs a fixed value with a MediaTimeline and returns them through get and getSource; the value
 * is final, while source can be reassigned.
 */
package com.belrorix.camerakit.internal;

public final class MediaSourceHolderSnapshot implements AsyncResultProvider {

    public final Object value;
    public MediaTimeline source;

    public MediaSourceHolderSnapshot(Object obj, MediaTimeline timeline2) {
        this.value = obj;
        this.source = timeline2;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final MediaTimeline getSource() {
        return this.source;
    }
}
