package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class TransformerHolder implements AsyncResultProvider {
    public final MediaPipeline pipeline;
    public final ArrayList layers;
    /**
     * get() hands out this object, so callers can synchronize on the holder's shared lock.
     */
    public final Object lock;
    /**
     * version starts at 0 and disposed at false; only other code changes them.
     */
    public int version;
    public boolean disposed;
    /** The index of this source's first window in the whole playlist; 0 until the list places it. */
    public int windowOffset;

    public TransformerHolder(MediaSourceBase source, boolean enabled) {
        this.pipeline = new MediaPipeline(source, enabled);
        this.layers = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object get() {
        return lock;
    }

    @Override
    public final MediaTimeline getSource() {
        // The source is the pipeline's timeline, fixed for the life of this holder.
        return pipeline.timeline;
    }
}
