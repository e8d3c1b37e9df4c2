// The SDK's description of one media codec of the device: the name MediaCodec creates it by.
package com.belrorix.camerakit.internal;

public final class MediaCodecInfo {
    public final String name;

    public MediaCodecInfo(String name) {
        this.name = name;
    }
}
