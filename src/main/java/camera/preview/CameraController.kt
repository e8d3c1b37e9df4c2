/*
 * Keeps the state of one camera binding that feeds preview and analysis to an image processor.
 * bindCamera builds a request from the video flag. If that request differs from the active one, it
 * tears down the old binding and then asks CameraProviderHolder for a provider, whose listener
 * runs on the main executor. The a method stores the processor and returns a PreviewCloser that
 * clears it and unbinds again. unbindAll2 cancels pending work, closes the stored closeable,
 * empties every binding field and unbinds the use cases. adjustFieldOfView narrows a view angle by
 * the current zoom.
 */
package camera.preview

import android.content.Context
import android.os.Environment
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import cameraconfig.CameraSelection

import cameracore.ImageAnalysis
import cameracore.Preview
import cameracore.UseCase
import cameracore.ZoomState

import cameraprovider.CameraProviderHolder
import cameraprovider.ResourceEntry

import capture.CaptureConfig

import camera.config.NoDelayConfig
import com.belrorix.camerakit.internal.AsyncTaskRunnable

import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.Processor
import com.belrorix.camerakit.Source

import session.SessionCallback

import java.io.Closeable
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

internal class CameraController(
    context: Context,
    lifecycleOwner: LifecycleOwner
): Source<ImageProcessor> {
    var config: CaptureConfig = NoDelayConfig
    var focusMeteringAction: SessionCallback = PreviewDefaults.defaultConfig
    var provider: CameraProviderHolder? = null
    /**
     * Keeps the application context rather than the one passed in, and mainExecutor is built from
     * it.
     */
    val context: Context = context.applicationContext
    val mainExecutor: Executor = ContextCompat.getMainExecutor(this.context)
    var preview: Preview? = null
    var analysis: ImageAnalysis? = null
    var camera: ResourceEntry? = null
    var zoomState: ZoomState? = null
    val mainLooperProvider: () -> Looper = MainLooperProvider
    val processorRef: AtomicReference<ImageProcessor> = AtomicReference()
    val closeableRef: AtomicReference<Closeable> = AtomicReference()
    val bindingRef: AtomicReference<Any> = AtomicReference()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var activeRequest: PreviewRequest? = null
    /**
     * Held weakly, so this controller alone does not keep the owner reachable.
     */
    val ownerRef: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)
    val futureRef: AtomicReference<Future<*>> = AtomicReference()

    /**
     * getExternalFilesDir returns null when external storage is unavailable, so internal storage
     * is used then.
     */
    private val externalDir: File = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir

    /**
     * Divides the tangent of the half angle by the zoom ratio. For example, 60° at zoom 2 gives
     * tan 30° ≈ 0.577, divided by 2 is 0.289, atan of that is ≈ 16.1°, doubled is ≈ 32.2°. With no
     * zoom state the angle comes back unchanged.
     */
    fun adjustFieldOfView(angle: Float): Float {
        var ret = angle
        val zoomState = zoomState
        if (zoomState != null) {
            val zoomRatio = zoomState.zoomRatio

            val radians1 = Math.toRadians(angle / 2.0)
            val tan = Math.tan(radians1)

            val atan = Math.atan(tan / zoomRatio.toDouble())

            ret = (Math.toDegrees(atan) * 2).toFloat()
        }
        return ret
    }

    fun bindCamera(hasVideo: Boolean) {
        val cameraSelection = CameraSelection(hasVideo)
        val request = PreviewRequest(cameraSelection)
        // Requests are compared with equals, so binding the same selection again does nothing.
        if (activeRequest != request) {
            // unbindAll2 sets activeRequest to null, so the new request must be stored after this
            // call.
            unbindAll2()
            activeRequest = request

            val providerFuture = CameraProviderHolder.getInstance(context)
            providerFuture.addListener(AsyncTaskRunnable(this, request, providerFuture, cameraSelection, 6), mainExecutor)
        }
    }

    /**
     * Throws ClassCastException for any processor that is not an ImageProcessor.
     */
    override fun a(processor: Processor): Closeable {
        processor as ImageProcessor
        processorRef.set(processor)
        return PreviewCloser(this, processor, 0)
    }

    fun unbindAll2() {
        val future = futureRef.getAndSet(null)
        future?.cancel(true)

        val closeable = closeableRef.getAndSet(null)
        closeable?.close()

        bindingRef.set(null)

        // The provider and use cases are captured before the fields are nulled, so they can still
        // be unbound below.
        val boundProvider = provider
        val boundAnalysis = analysis
        val prev = preview

        val list: List<UseCase?> = listOf(boundAnalysis, prev)

        activeRequest = null
        provider = null
        preview = null
        analysis = null
        camera = null
        zoomState = null

        if (boundProvider != null) {
            val array = list.toTypedArray()
            boundProvider.unbind(*array)
        }
    }
}
