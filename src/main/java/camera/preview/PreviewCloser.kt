/*
 * Undoes what CameraController set up. The mode 0 path releases the processor slot and then runs
 * unbindAll2 on the main looper's thread.
 */
package camera.preview

import android.os.Handler

import cameracore.CameraHandle

import com.belrorix.camerakit.ImageProcessor

import io.sentry.android.core.SentryLogcatAdapter

import java.io.Closeable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Mode 0 detaches an image processor and stops the preview; any other mode resets the camera session.
internal class PreviewCloser(
    private val cameraController: CameraController,
    private val target: Any,
    private val mode: Int
) : Closeable {
    override fun close() {
        when (mode) {
            0 -> {
                val processor = target as ImageProcessor
                val ref = cameraController.processorRef
                // Retries only while the slot still holds this processor. If the slot is empty or
                // holds another processor, closing throws.
                while (true) {
                    if (ref.compareAndSet(processor, null)) {
                        break
                    } else {
                        if (ref.get() === processor) continue
                        throw IllegalStateException("Unexpected ImageProcessor set before it was cleared")
                    }
                }

                val looper = cameraController.mainLooperProvider.invoke()
                // Already on the main thread, it unbinds directly, since posting and then waiting
                // here would block forever.
                if (looper.thread === Thread.currentThread()) {
                    cameraController.unbindAll2()
                } else {
                    val latch = CountDownLatch(1)
                    // Placed ahead of other pending messages. The caller waits at most five
                    // seconds, and on timeout it only logs, while the unbind may still run later.
                    Handler(looper).postAtFrontOfQueue { ->
                        cameraController.unbindAll2()
                        latch.countDown()
                    }
                    if (!latch.await(5, TimeUnit.SECONDS)) {
                        SentryLogcatAdapter.w("CameraXImageProcSrc", "Timed out while waiting to stop camera preview")
                    }
                }
            }
            else -> {
                val cameraHandle = target as CameraHandle
                // Restores the default focus and metering action before resetting the camera control.
                cameraController.focusMeteringAction = PreviewDefaults.defaultConfig
                cameraHandle.control().reset()
            }
        }
    }
}
