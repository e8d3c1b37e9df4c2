// Stands for the camera SDK media player's codec adapter: the calls its renderers make on a platform MediaCodec.
package com.belrorix.camerakit.internal

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.view.Surface
import java.nio.ByteBuffer

interface CodecBridge {
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int
    fun getOutputFormat(): MediaFormat
    fun getInputBuffer(index: Int): ByteBuffer?
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun queueInputBuffer(timeUs: Long, index: Int, size: Int, flags: Int)
    fun queueSecureInputBuffer(index: Int, cryptoData: Codecs.CryptoData, timeUs: Long)
    fun releaseOutputBuffer(index: Int, render: Boolean)
    fun releaseOutputBuffer(index: Int, renderTimeNs: Long)
    fun flush()
    fun release()
    fun setOutputSurface(surface: Surface)
    fun setParameters(bundle: Bundle)
    fun setVideoScalingMode(mode: Int)
}
