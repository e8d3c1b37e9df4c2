package com.belrorix.camerakit.internal;

public final class SampleBuffer {
    public boolean complete;
    public int count;
    public float[] samples;
    /** What a sample stream read into it, as buffer flags (4: the end of the stream). */
    public int flags;
}
