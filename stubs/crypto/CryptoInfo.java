// Stands for the camera SDK media player's per-sample encryption info (what a decoder input buffer carries); it mirrors its values into the framework's MediaCodec.CryptoInfo.
package crypto;

import android.media.MediaCodec;
import android.os.Build;

import com.belrorix.camerakit.internal.CryptoPatternHolder;

public final class CryptoInfo {
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;

    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    /** The encryption pattern of the framework info (API 24 and up), else null. */
    public final CryptoPatternHolder patternHolder =
            Build.VERSION.SDK_INT >= 24 ? new CryptoPatternHolder(frameworkCryptoInfo) : null;
}
