/*
 * Static helpers that forward the hardware-accelerated, software-only, vendor and alias queries to
 * the given MediaCodecInfo and return its answers unchanged.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodecInfo;

public abstract class CodecInfoUtils {

    public static boolean isHardwareAccelerated(MediaCodecInfo codecInfo) {
        return codecInfo.isHardwareAccelerated();

    }

    public static boolean isSoftwareOnly(MediaCodecInfo codecInfo) {
        return codecInfo.isSoftwareOnly();
    }

    public static boolean isVendor(MediaCodecInfo codecInfo) {
        return codecInfo.isVendor();
    }

    public static boolean isAlias(MediaCodecInfo codecInfo) {
        return codecInfo.isAlias();
    }
}
