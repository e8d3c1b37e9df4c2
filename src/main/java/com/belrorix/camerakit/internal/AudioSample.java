package com.belrorix.camerakit.internal;

/**
 * One read of recorded audio: the buffer holding the bytes and how many 16-bit samples it holds.
 */
public final class AudioSample {
    public byte[] data;
    public int sampleCount;
}
