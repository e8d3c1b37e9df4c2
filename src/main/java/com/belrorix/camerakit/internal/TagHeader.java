// Stands for the SDK's parsed ID3 tag header (major version, size of the frames, unsynchronisation flag), under a descriptive name of its own (its minified name also stands for SizeInfo).
package com.belrorix.camerakit.internal;

public final class TagHeader {
    public final int majorVersion;
    public final int framesSize;
    public final boolean isUnsynchronized;

    public TagHeader(int majorVersion, int framesSize, boolean isUnsynchronized) {
        this.majorVersion = majorVersion;
        this.framesSize = framesSize;
        this.isUnsynchronized = isUnsynchronized;
    }
}
