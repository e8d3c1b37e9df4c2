// Stands for the camera SDK media player's holder of a sample's encryption pattern (API 24 and up): it sets the pattern on the framework's crypto info.
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;

public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public CryptoPatternHolder(MediaCodec.CryptoInfo frameworkCryptoInfo) {
        this.frameworkCryptoInfo = frameworkCryptoInfo;
    }

    /** Sets the holder's pattern on its framework crypto info. */
    public static void apply(CryptoPatternHolder holder) {
        holder.frameworkCryptoInfo.setPattern(holder.pattern);
    }
}
