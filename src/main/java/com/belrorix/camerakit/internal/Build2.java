package com.belrorix.camerakit.internal;

import android.os.Build;

/**
 * The device's API level under the names the SDK reads it by, and the size of a PCM audio frame.
 */
public final class Build2 {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int SDK_INT = sdkInt;
    public static final int level = sdkInt;

    private Build2() {
    }

    /** Bytes of one frame (one sample of each channel) in the given PCM encoding. */
    public static int getPcmFrameSize(int pcmEncoding, int channelCount) {
        switch (pcmEncoding) {
            case 3: // 8 bit
                return channelCount;
            case 2: // 16 bit
            case 0x10000000: // 16 bit, big endian
                return channelCount * 2;
            case 0x20000000: // 24 bit
                return channelCount * 3;
            case 4: // float
            case 0x30000000: // 32 bit
                return channelCount * 4;
            default:
                throw new IllegalArgumentException();
        }
    }
}
