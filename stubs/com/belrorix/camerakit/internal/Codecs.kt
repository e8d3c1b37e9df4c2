// Stands for the camera SDK media player's codec helpers: the crypto data of an encrypted sample, kept with the
// platform CryptoInfo it is handed to the codec as.
package com.belrorix.camerakit.internal

import android.media.MediaCodec

object Codecs {
    class CryptoData(@JvmField val frameworkInfo: MediaCodec.CryptoInfo)

    /** A candidate codec as a selector ranks it: the codec and the class it is made by. */
    class CodecEntry(@JvmField val codec: CodecInfo)

    class CodecInfo(@JvmField val codecClass: Class<*>)
}
