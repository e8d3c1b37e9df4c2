package com.belrorix.camerakit.internal;

public final class SampleBuffer {
    public boolean complete;
    public int count;
    public float[] samples;
}
