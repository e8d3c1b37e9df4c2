package com.belrorix.camerakit.internal;

/**
 * Fixed result paired with the timeline it came from; get() always returns the stored value.
 */
public final class MediaSourceHolder implements AsyncResultProvider {

    public final Object value;
    public Timeline2 source;

    public MediaSourceHolder(Object obj, Timeline2 timeline2) {
        this.value = obj;
        this.source = timeline2;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final Timeline2 getSource() {
        return this.source;
    }
}
