package app.checkout

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Size

import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk

import com.belrorix.camerakit.internal.InternalErrors.ErrorCode

import capture.CaptureConfig
import capture.CaptureInput
import capture.InputPacket

import com.google.android.gms.internal.measurement.h4_2
import com.belrorix.camerakit.internal.a02
import com.belrorix.camerakit.internal.ArrayConcatenatedTimeline
import com.belrorix.camerakit.internal.bl_2
import com.belrorix.camerakit.internal.e4_2
import com.belrorix.camerakit.internal.MediaSourceCaller
import com.belrorix.camerakit.internal.Metadata
import com.belrorix.camerakit.internal.fv1
import com.belrorix.camerakit.internal.g30
import com.belrorix.camerakit.internal.ht0
import com.belrorix.camerakit.internal.IntTable
import com.belrorix.camerakit.internal.ScopedContext
import com.belrorix.camerakit.internal.ClientTransport
import com.belrorix.camerakit.internal.TransferListener
import com.belrorix.camerakit.internal.o3_2
import com.belrorix.camerakit.internal.CacheSink
import com.belrorix.camerakit.internal.ow1
import com.belrorix.camerakit.internal.pb0
import com.belrorix.camerakit.internal.r60
import com.belrorix.camerakit.internal.ListenerSet
import com.belrorix.camerakit.internal.t80
import com.belrorix.camerakit.internal.MediaTimeline
import com.belrorix.camerakit.internal.TransformerHolder
import com.belrorix.camerakit.internal.tv0
import com.belrorix.camerakit.internal.ub1
import com.belrorix.camerakit.internal.ud0
import com.belrorix.camerakit.internal.wb1
import com.belrorix.camerakit.internal.Util

import flows.ValueFlow

import frames.BaseFrame
import frames.Frame
import frames.FrameInfo
import frames.SettableFrame

import helpers.Helpers

import imaging.JpegConverter

import `j$`.util.Objects

import java.util.IdentityHashMap
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import output.ImageOutput

import paymentconfig.PaymentMethodMetadata

import pipeline.Operation

import processing.FramePacket

import quirks.QuirkRegistry

import readers.ImageReaderFactory

import sources.EditingSource
import sources.SelectionSource


import tasks.Scopes

// Shared holder for several roles; each constructor fills the fields that its methods use.
class CaptureSession {

    @JvmField
    var lock: Any? = null

    @JvmField
    val target: Any?

    @JvmField
    var config: Any? = null

    @JvmField
    var registry: Any? = null

    @JvmField
    var listener: Any? = null

    @JvmField
    var dispatcher: Any? = null

    @JvmField
    var callback: Any? = null

    @JvmField
    var extras: Any? = null

    @JvmField
    var pending: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var shouldSchedule: Boolean = false

    constructor(
        transport: r60?,
        method: CacheSink<*, *>?,
        headers: Metadata?,
        callOptions: t80?,
        applier: fv1?,
        tracers: Array<ht0>?,
    ) {
        lock = Any()
        target = transport
        config = method
        registry = headers
        listener = callOptions
        dispatcher = ScopedContext.current()
        callback = applier
        extras = tracers
    }

    fun buildTimeline(): MediaTimeline {
        val holders = target as ArrayList<Any?>
        if (holders.isEmpty()) {
            return MediaTimeline.EMPTY
        }
        var offset = 0
        for (index in 0 until holders.size) {
            val holder = holders[index] as TransformerHolder
            holder.version = offset
            offset += holder.getSource().getWindowCount()
        }
        return ArrayConcatenatedTimeline(holders, pending as IntTable)
    }

    fun addHolders(index: Int, newHolders: ArrayList<*>, shuffleOrder: IntTable?): MediaTimeline {
        val holders = target as ArrayList<Any?>
        if (!newHolders.isEmpty()) {
            pending = shuffleOrder
            for (position in index until newHolders.size + index) {
                val holder = newHolders[position - index] as TransformerHolder
                if (position > 0) {
                    val previous = holders[position - 1] as TransformerHolder
                    val timeline = previous.getSource()
                    val previousOffset = previous.version
                    holder.version = timeline.getWindowCount() + previousOffset
                    holder.disposed = false
                    holder.layers.clear()
                } else {
                    holder.version = 0
                    holder.disposed = false
                    holder.layers.clear()
                }
                val windowCount = holder.getSource().getWindowCount()
                for (later in position until holders.size) {
                    (holders[later] as TransformerHolder).version += windowCount
                }
                holders.add(position, holder)
                (registry as HashMap<Any?, Any?>).put(holder.get(), holder)
                if (shouldSchedule) {
                    prepareHolder(holder)
                    if ((config as IdentityHashMap<*, *>).isEmpty()) {
                        (lock as HashSet<Any?>).add(holder)
                    } else {
                        val child = (extras as HashMap<Any?, Any?>).get(holder) as e4_2?
                        if (child != null) {
                            child.a.disable(child.b)
                        }
                    }
                }
            }
        }
        return buildTimeline()
    }

    fun removeHolders(fromIndex: Int, toIndex: Int) {
        val holders = target as ArrayList<Any?>
        for (position in toIndex - 1 downTo fromIndex) {
            val holder = holders.removeAt(position) as TransformerHolder
            (registry as HashMap<Any?, Any?>).remove(holder.get())
            val delta = -holder.getSource().getWindowCount()
            for (later in position until holders.size) {
                (holders[later] as TransformerHolder).version += delta
            }
            holder.disposed = true
            if (shouldSchedule && holder.layers.isEmpty()) {
                val child = (extras as HashMap<Any?, Any?>).remove(holder) as e4_2
                val caller = child.c
                val source = child.a
                source.releaseSource(child.b)
                source.removeEventListener(caller)
                source.removeDrmEventListener(caller)
                (lock as HashSet<Any?>).remove(holder)
            }
        }
    }

    fun prepareHolder(holder: TransformerHolder) {
        val source = holder.pipeline
        val caller = MediaSourceCaller(this, 0)
        val eventListener = o3_2(this, holder)
        (extras as HashMap<Any?, Any?>).put(holder, e4_2(source, caller, eventListener))
        val unusedFlag = Util.SDK_INT
        val looper = Looper.myLooper()
        val handlerLooper = if (looper == null) Looper.getMainLooper() else looper
        val handler = Handler(handlerLooper, null)
        val eventDispatcher = source.mediaSourceEventDispatcher
        eventDispatcher.listeners.add(a02(handler, eventListener))
        val looper2 = Looper.myLooper()
        val handlerLooper2 = if (looper2 == null) Looper.getMainLooper() else looper2
        Handler(handlerLooper2, null)
        val drmDispatcher = source.drmEventDispatcher
        drmDispatcher.listeners.add(tv0(eventListener))
        val transferListener = state as TransferListener?
        val currentLooper = Looper.myLooper()
        val sourceLooper = source.looper
        if (sourceLooper != null && sourceLooper != currentLooper) {
            throw IllegalArgumentException()
        }
        val timeline = source.timeline
        source.mediaSourceCallers.add(caller)
        if (source.looper == null) {
            source.looper = currentLooper
            source.enabledMediaSourceCallers.add(caller)
            source.prepareSourceInternal(transferListener)
            return
        }
        if (timeline != null) {
            source.enable(caller)
            caller.invoke(timeline)
        }
    }

    fun finalizeStream(stream: ub1?) {
        ud0.z("already finalized", !shouldSchedule)
        shouldSchedule = true
        val stored = synchronized(lock!!) {
            if (pending as ub1? == null) {
                pending = stream
                1
            } else {
                0
            }
        }
        if (stored != 0) {
            (callback as fv1).a()
            return
        }
        ud0.z("delayedStream is null", state as g30? != null)
        val operation = (state as g30).c(stream)
        if (operation != null) {
            operation.b.e()
        }
        (callback as fv1).a()
    }

    fun applyHeaders(headers: Metadata?) {
        ud0.z("apply() or fail() already called", !shouldSchedule)
        val merged = registry as Metadata
        merged.merge(headers)
        val context = dispatcher as ScopedContext
        val previous = context.attach()
        val stream: ub1
        try {
            stream = (target as ClientTransport).a(config as CacheSink<*, *>, merged, listener as t80, extras as Array<ht0>)
        } finally {
            context.detach(previous)
        }
        finalizeStream(stream)
    }

    fun handleEvent(event: com.bumptech.glide.f_2) {
        if (event is StateUpdated) {
            val newState = event.state
            (dispatcher as Function1<Any?, Any?>).invoke(newState)
            // Reports only the first state update.
            if (!(pending as AtomicBoolean).getAndSet(true)) {
                (extras as Function1<Any?, Any?>).invoke(true)
            }
            return
        }
        if (event is ItemUpdated) {
            (callback as Function1<Any?, Any?>).invoke(event.item)
            return
        }
        if (event != Closed.INSTANCE) {
            throw ErrorCode(13)
        }
        (registry as Function0<*>).invoke()
    }

    @Throws(Exception::class)
    fun process(input: CaptureInput): Frame {
        val request = input.request
        var packet = (registry as Operation).apply(input) as FramePacket
        val outputFormats = (config as CaptureConfig).outputFormats
        Helpers.checkArgument(!outputFormats.isEmpty())
        val outputFormat = outputFormats.get(0) as Int
        // Re-encodes the frame as JPEG when the first output format is JPEG.
        if ((packet.format == 35 || shouldSchedule) && outputFormat == 256) {
            val converter = listener as JpegConverter
            val jpegQuality = request.jpegQuality
            val inputPacket = InputPacket(packet, jpegQuality)
            val source: Any?
            try {
                source = packet.data
                val format = packet.format
                if (format != 35) {
                    if (format != 256 && format != 4101) {
                        val message = "Unexpected format: $format"
                        throw IllegalArgumentException(message)
                    }
                    packet = converter.fromJpeg(inputPacket, format)
                } else {
                    packet = JpegConverter.fromYuv(inputPacket)
                }
            } catch (e: Throwable) {
                (packet.data as Frame).close()
                throw e
            }
            (source as Frame).close()
            lock as ImageReaderFactory
            val reader = ImageReader.newInstance(packet.size.getWidth(), packet.size.getHeight(), 256, 2)
            val wrappedReader = h4_2(reader)
            val readerProxy = bl_2(wrappedReader)
            val converted = ImageProcessingUtil.a(readerProxy, packet.data as ByteArray)
            readerProxy.g()
            Objects.requireNonNull(converted)
            val exif = packet.exif
            Objects.requireNonNull(exif)
            val cropRect = packet.cropRect
            val rotationDegrees = packet.rotationDegrees
            val transform = packet.sensorToBufferTransform
            val captureResult = packet.captureResult
            val frame = converted as BaseFrame
            val width = frame.getWidth()
            val height = frame.getHeight()
            val size = Size(width, height)
            frame.getFormat()
            val format = frame.getFormat()
            packet = FramePacket(converted, exif, format, size, cropRect, rotationDegrees, transform, captureResult)
        }
        extras as ImageOutput
        val image = packet.data as Frame
        val tags = image.getFrameInfo().getTags()
        val timestamp = image.getFrameInfo().getTimestamp()
        val rotationDegrees = packet.rotationDegrees
        val transform = packet.sensorToBufferTransform
        val imageRotation = image.getFrameInfo().getRotationDegrees()
        val info = FrameInfo(tags, timestamp, rotationDegrees, transform, imageRotation)
        val size = packet.size
        val result = SettableFrame(image, size, info)
        val cropRect = packet.cropRect
        if (cropRect != null) {
            val rect = Rect(cropRect)
            if (!rect.intersect(0, 0, result.frameWidth, result.frameHeight)) {
                rect.setEmpty()
            }
            synchronized(result.lock) { result.cropRect = rect }
        }
        synchronized(result.lock) {}
        if (outputFormats.size > 1) {
            request.callback.onImageFormat(result.getFormat())
        }
        return result
    }

    constructor(refreshListener: wb1?, eventListener: ow1?, handler: Handler?) {
        listener = refreshListener
        pending = pb0(Random())
        config = IdentityHashMap<Any?, Any?>()
        registry = HashMap<Any?, Any?>()
        target = ArrayList<Any?>()
        val eventDispatcher = ListenerSet(1)
        dispatcher = eventDispatcher
        val drmDispatcher = ListenerSet(0)
        callback = drmDispatcher
        extras = HashMap<Any?, Any?>()
        lock = HashSet<Any?>()
        if (eventListener != null) {
            val eventEntry = a02(handler, eventListener)
            eventDispatcher.listeners.add(eventEntry)
            val drmEntry = tv0(eventListener)
            drmDispatcher.listeners.add(drmEntry)
        }
    }

    constructor(executor: Executor?, characteristics: CameraCharacteristics?) {
        val quirks = QuirkRegistry.current
        if (QuirkRegistry.current.get(LowMemoryQuirk::class.java) != null) {
            target = m0.f_2(executor)
        } else {
            target = executor
        }
        state = quirks
        shouldSchedule = quirks.has(IncorrectJpegMetadataQuirk::class.java)
    }

    constructor(
        paymentMethods: ValueFlow,
        paymentMethodMetadata: PaymentMethodMetadata,
        selection: SelectionSource,
        editing: EditingSource,
        canEdit: ValueFlow,
        onClose: Function0<*>?,
        providePaymentMethodName: PaymentMethodNameProvider,
        onStateChanged: Function1<*, *>?,
        onItemChanged: Function1<*, *>?,
        onFirstState: Function1<*, *>?,
        defaultPaymentMethodId: ValueFlow,
    ) {
        val defaultDispatcher = kotlinx.coroutines.Dispatchers.Default
        val ioDispatcher = kotlinx.coroutines.Dispatchers.IO
        target = paymentMethods
        config = paymentMethodMetadata
        registry = onClose
        listener = providePaymentMethodName
        dispatcher = onStateChanged
        callback = onItemChanged
        extras = onFirstState
        val scope = kotlinx.coroutines.CoroutineScope(com.bumptech.glide.d_2.A(ioDispatcher, kotlinx.coroutines.Job()))
        lock = scope
        pending = AtomicBoolean(false)
        val orderedPaymentMethods = com.bumptech.glide.f_2.q(paymentMethods, defaultPaymentMethodId, PaymentMethodsTransform(this))
        shouldSchedule = paymentMethodMetadata.details.isEnabled()
        state = com.bumptech.glide.f_2.n(orderedPaymentMethods, selection, editing, canEdit, StateCombiner(0))
        Scopes.start(scope, null, CollectorTask(this, null, 0), 3)
        Scopes.start(scope, null, CollectorTask(this, null, 1), 3)
    }
}
