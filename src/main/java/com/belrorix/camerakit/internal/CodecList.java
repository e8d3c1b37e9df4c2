package com.belrorix.camerakit.internal;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs: how many there are, each one's info, whether secure decoders are
 * listed on their own, and whether a codec supports or requires a feature.
 */
public interface CodecList {
    int codecCountTest();

    MediaCodecInfo getCodecInfo(int index);

    boolean isEnabled();

    boolean supportsSecureAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isSupportedCodec(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
