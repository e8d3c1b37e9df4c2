package com.belrorix.camerakit.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import com.dalmenix.sdk.io.ResourceResolver
import com.dalmenix.sdk.media.VideoStream
import com.dalmenix.sdk.media.VideoStreamFactory
import com.belrorix.camerakit.diagnostics.DiagnosticsExportActivity
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.reflect.KClass
import `j$`.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared implementation of several callbacks; which one is in use is selected by [kind],
 * and [primary], [secondary] and [tertiary] hold the state of that variant.
 */
class Triple : Combiner, CompletionObserver, Producer, CodecBridge, EventSink, SubchannelListener,
    MediaLoadListener, Callback<Any?>, ExtractorHolder, VideoStreamFactory {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(context: Context, resolver: ResourceResolver, flag: Boolean) {
        kind = 26
        val store = RenderersProvider(context, flag)
        val entity = Triple(MultiHandler(resolver, 10), DefaultExtractorSource(11))
        this.primary = context
        this.secondary = store
        this.tertiary = entity
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                primary = EmptyRegistry.INSTANCE
                val thunk = LensDispatchFunction(this, 8)
                secondary = FunctionAdapter(thunk, 1)
                tertiary = PresetProcessorValidator()
            }
            else -> {
                Util.sdkInt
                primary = Executors.newSingleThreadExecutor(WorkerThreadFactory())
            }
        }
    }

    constructor(codec: MediaCodec) {
        kind = 17
        primary = codec
        if (Util.sdkInt < 21) {
            secondary = codec.inputBuffers
            tertiary = codec.outputBuffers
        }
    }

    constructor(store: LensStore, lens: LensRef, request: LoadRequest) {
        kind = 12
        primary = request
        secondary = store
        tertiary = lens
    }

    constructor(state: CallState, listener: CallListener) {
        kind = 16
        tertiary = state
        primary = listener
    }

    constructor(extractors: ExtractorSource) {
        kind = 3
        primary = extractors
    }

    constructor(source: CompositeMediaSource) {
        kind = 18
        tertiary = source
        val dispatcher = source.dispatcher
        primary = MediaEventListener(dispatcher.listeners, 0, null)
        val auxDispatcher = source.auxDispatcher
        secondary = MediaEventListener(auxDispatcher.listeners, 0, null)
    }

    constructor(consumer: ResultConsumer) {
        kind = 20
        primary = consumer
        secondary = Suppliers.Memo(this, 1)
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    constructor(handler: MultiHandler, extractors: ExtractorSource) {
        kind = 15
        val wrapper = Adapters.Wrapper(extractors, 13)
        primary = handler
        secondary = wrapper
        tertiary = LoadPolicy()
    }

    constructor(registry: FeatureRegistry, source: FeatureSource, enabled: AtomicBoolean) {
        kind = 9
        primary = registry
        secondary = enabled
        tertiary = source
    }

    constructor(client: RequestClient, onResult: ResultConsumer, onValue: ValueConsumer) {
        kind = 23
        primary = client
        secondary = onResult
        tertiary = onValue
    }

    constructor(store: ContentStore, loader: ContentLoader, cache: ContentCache) {
        kind = 28
        primary = loader
        secondary = cache
        tertiary = store
    }

    constructor(client: BatchClient, onResult: ResultConsumer, onValue: ValueConsumer) {
        kind = 27
        primary = client
        secondary = onResult
        tertiary = onValue
    }

    constructor(balancer: HealthCheckingBalancer) {
        kind = 21
        tertiary = balancer
        primary = ChannelStateInfo.forState(ChannelState.IDLE)
    }

    constructor(type: Class<*>, genericType: Type) {
        kind = 10
        secondary = type
        tertiary = genericType
        // Picks the first allocation strategy that is available on this runtime.
        val factory: InstanceFactory = try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val field = unsafeClass.getDeclaredField("theUnsafe")
            field.isAccessible = true
            val unsafe = field.get(null)
            val allocate = unsafeClass.getMethod("allocateInstance", Class::class.java)
            UnsafeInstanceFactory(unsafe, allocate)
        } catch (e: Exception) {
            try {
                val getConstructorId =
                    ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstance.isAccessible = true
                StreamClassInstanceFactory(constructorId, newInstance)
            } catch (e1: Exception) {
                try {
                    val newInstance = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.isAccessible = true
                    ObjectStreamInstanceFactory(newInstance)
                } catch (e2: Exception) {
                    UnsupportedInstanceFactory()
                }
            }
        }
        primary = factory
    }

    fun getInputPosition(): Long {
        val input = tertiary as BufferedInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (primary as MediaEventListener).loadCompleted(info, adjustLoadData(data))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, data: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (primary as MediaEventListener).downstreamFormatChanged(adjustLoadData(data))
        }
    }

    override fun dequeueInputBufferIndex(): Int = (primary as MediaCodec).dequeueInputBuffer(0L)

    override fun getInputBuffer(index: Int): ByteBuffer? =
        if (Util.sdkInt >= 21) (primary as MediaCodec).getInputBuffer(index)
        else (secondary as Array<ByteBuffer>)[index]

    fun createSource(uri: Uri?): ProgressiveSource {
        val emptyConfig = ConfigDefaults.EMPTY
        val emptyEntries = ImmutableEntries.EMPTY
        val emptyList = Collections.EMPTY_LIST
        val entries = ImmutableEntries.EMPTY
        val target = if (uri != null) PlaybackTarget(uri, entries) else null
        val clipSettings = ClipSettings()
        val liveSettings = LiveSettings()
        val emptyInfo = MediaInfo.EMPTY
        val entry = MediaEntry("", clipSettings, target, liveSettings)
        target!!
        val handler = primary as MultiHandler
        val extractors = secondary as Adapters.Wrapper
        val policy = tertiary as LoadPolicy
        return ProgressiveSource(entry, handler, extractors, policy)
    }

    override fun createVideoStream(trackUri: String): VideoStream {
        val pipeline = (tertiary as Triple).createSource(Uri.parse(trackUri))
        val dispatcher = CameraSessionConfig(primary as Context, secondary as RenderersProvider)
        BufferPolicy.checkAtLeast(100, 0, "bufferForPlaybackMs", "0")
        BufferPolicy.checkAtLeast(200, 0, "bufferForPlaybackAfterRebufferMs", "0")
        BufferPolicy.checkAtLeast(1000, 100, "minBufferMs", "bufferForPlaybackMs")
        BufferPolicy.checkAtLeast(1000, 200, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        BufferPolicy.checkAtLeast(5000, 1000, "maxBufferMs", "minBufferMs")
        val allocator = BufferAllocator()
        val bufferPolicy = BufferPolicy(allocator, 1000, 5000, 100, 200, true)
        val built = dispatcher.started
        if (built) {
            throw IllegalStateException()
        }
        dispatcher.listener = FixedSupplier(bufferPolicy, 0)
        if (built) {
            throw IllegalStateException()
        }
        dispatcher.started = true
        val renderer = AudioEngine(dispatcher)
        return PlayerVideoStream(renderer, pipeline)
    }

    override fun onComplete() {
        if ((secondary as AtomicBoolean).compareAndSet(false, true)) {
            (primary as CompositeDisposable).dispose()
            (tertiary as CompletionObserver).onComplete()
        }
    }

    override fun onError(th: Throwable) {
        if ((secondary as AtomicBoolean).compareAndSet(false, true)) {
            (primary as CompositeDisposable).dispose()
            (tertiary as CompletionObserver).onError(th)
            return
        }
        Plugins.onError(th)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? =
        if (Util.sdkInt >= 21) (primary as MediaCodec).getOutputBuffer(index)
        else (tertiary as Array<ByteBuffer>)[index]

    override fun flush() { (primary as MediaCodec).flush() }

    override fun onSubscribe(handle: Cancellable3) { (primary as CompositeDisposable).add(handle) }

    override fun getOutputFormat(): MediaFormat = (primary as MediaCodec).outputFormat

    override fun setVideoScalingMode(mode: Int) { (primary as MediaCodec).setVideoScalingMode(mode) }

    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun accept(data: Any?) { subscribe(data as Emitter) }

    @Throws(IntentFilter.MalformedMimeTypeException::class)
    fun subscribe(emitter: Emitter) {
        DiagnosticsExportActivity.STABILITY
        val ctx = primary as Context
        val fn = secondary as String
        val rcv = ExportTask(ctx, emitter, tertiary as ByteArray, 6)
        var intent = Intent(ctx, DiagnosticsExportActivity::class.java)
        val activities: List<ResolveInfo> = ctx.packageManager.queryIntentActivities(intent, 0)
        val handle: Closeable
        if (activities.isEmpty() &&
            Intent("com.belrorix.camerakit.diagnostics.export.uri.REQUEST").also { intent = it }
                .resolveActivity(ctx.packageManager) == null
        ) {
            rcv.onResult(null)
            handle = EmptyCloseable.INSTANCE
        } else {
            val wrapped = Receivers.Delegate(rcv, 3)
            val intentFilter = IntentFilter("com.belrorix.camerakit.diagnostics.export.uri.RECEIVE", "application/zip")
            ReceiverCompat.a(ctx, wrapped, intentFilter, 4)
            intent.addFlags(335544320)
                .putExtra("file_name", fn)
                .putExtra("mime_type", "application/zip")
            ctx.startActivity(intent)
            handle = ContextCloseable(1, ctx, wrapped)
        }
        emitter.setCancellable(Closeables.toCancellable(handle))
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        val codec = primary as MediaCodec
        var index: Int
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0L)
            if (index == -3 && Util.sdkInt < 21) {
                tertiary = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    override fun queueInputBuffer(timeUs: Long, index: Int, size: Int, flags: Int) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun onCancel(metadata: Metadata) { onHeaders(metadata) }

    fun onHeaders(headers: Metadata) {
        Tracing.impl.javaClass
        try {
            (tertiary as CallState).callExecutor.execute(ListenerTask(this, headers))
        } catch (throwable: Throwable) {
            try {
                Tracing.impl.javaClass
            } catch (throwable2: Throwable) {
                throwable.addSuppressed(throwable2)
            }
            throw throwable
        }
    }

    override fun onEvent(delegate: TaggedDelegate) { onMessage(delegate) }

    fun onMessage(message: TaggedDelegate) {
        Tracing.impl.javaClass
        try {
            (tertiary as CallState).callExecutor.execute(ListenerTask(this, message))
        } catch (throwable: Throwable) {
            try {
                Tracing.impl.javaClass
            } catch (throwable2: Throwable) {
                throwable.addSuppressed(throwable2)
            }
            throw throwable
        }
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun onClose(status: RpcStatus, progress: Trailers, trailers: Metadata) {
        Tracing.impl.javaClass
        try {
            deliverClose(status, trailers)
        } catch (throwable: Throwable) {
            try {
                Tracing.impl.javaClass
            } catch (throwable2: Throwable) {
                throwable.addSuppressed(throwable2)
            }
            throw throwable
        }
    }

    override fun queueSecureInputBuffer(index: Int, cryptoData: Codecs.CryptoData, timeUs: Long) {
        (primary as MediaCodec).queueSecureInputBuffer(
            index, 0, cryptoData.frameworkInfo as MediaCodec.CryptoInfo, timeUs, 0
        )
    }

    override fun release() {
        secondary = null
        tertiary = null
        (primary as MediaCodec).release()
    }

    override fun onLoadError(
        windowIndex: Int,
        periodId: PeriodId?,
        info: LoadInfo,
        data: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (primary as MediaEventListener).loadError(info, adjustLoadData(data), error, wasCanceled)
        }
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (primary as MediaEventListener).loadCanceled(info, adjustLoadData(data))
        }
    }

    fun deliverClose(status: RpcStatus, trailers: Metadata) {
        var closeStatus = status
        var closeTrailers = trailers
        val rpc = tertiary as CallState
        val timeout: CallDeadline? = rpc.timeoutHolder.timeout
        rpc.clock.javaClass
        // A cancellation caused by an expired timeout is reported with the timeout's own status.
        if (closeStatus.code == StatusCode.CANCELLED && timeout != null) {
            var expired = true
            if (!timeout.expired) {
                val cancelAfter = timeout.deadlineNanos
                timeout.ticker.javaClass
                if (cancelAfter - System.nanoTime() > 0L) {
                    expired = false
                } else {
                    timeout.expired = true
                }
            }
            if (expired) {
                closeStatus = (tertiary as CallState).statusSupplier.get()
                closeTrailers = Metadata()
            }
        }
        Tracing.impl.javaClass
        (tertiary as CallState).callExecutor.execute(CloseTask(this, closeStatus, closeTrailers))
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (primary as MediaEventListener).loadStarted(info, adjustLoadData(data))
        }
    }

    @Throws(IOException::class)
    fun initialize(
        reader: ByteReader,
        uri: Uri?,
        headers: Map<*, *>?,
        position: Long,
        length: Long,
        output: OutputSink
    ) {
        val input = BufferedInput(reader, position, length)
        tertiary = input
        if (secondary as StreamExtractor? != null) {
            return
        }
        val extractors = (primary as ExtractorSource).createExtractors()
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                } catch (e: EOFException) {
                    // The input ended while sniffing; the next extractor is tried.
                } catch (e: Throwable) {
                    if (secondary == null && input.position != position) {
                        throw IllegalStateException()
                    }
                    input.peekPosition = 0
                    throw e
                }
                if (secondary == null && input.position != position) {
                    throw IllegalStateException()
                }
                input.peekPosition = 0
            }
            if (secondary == null) {
                val builder = StringBuilder("None of the available extractors (")
                Util.sdkInt
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                uri!!
                throw UnrecognizedInputException(message, null, false)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as StreamExtractor).initialize(output)
    }

    fun runWithInstance(action: ValueConsumer) {
        val slot = (secondary as Suppliers.Memo).get() as InstanceSlot?
        slot!!
        val reference = slot.reference
        val instance = slot.instance
        while (!reference.compareAndSet(instance, null)) {
            reference.get()
        }
        try {
            action.accept(instance)
        } catch (e: Throwable) {
            if (instance != instance) {
                throw IllegalStateException("attempt to release different instance")
            }
            while (!reference.compareAndSet(null, instance) && reference.get() == null) {
            }
            throw e
        }
        if (instance != instance) {
            throw IllegalStateException("attempt to release different instance")
        }
        while (!reference.compareAndSet(null, instance) && reference.get() == null) {
        }
    }

    fun maybeUpdateDispatchers(windowIndex: Int, periodId: PeriodId?): Boolean {
        val source = tertiary as CompositeMediaSource
        val resolved: PeriodId?
        if (periodId != null) {
            resolved = source.resolvePeriodId(periodId)
            if (resolved == null) {
                return false
            }
        } else {
            resolved = null
        }
        val current = primary as MediaEventListener
        if (current.windowIndex != windowIndex || !Util.areEqual(current.periodId, resolved)) {
            val outer = source.dispatcher
            primary = MediaEventListener(outer.listeners, windowIndex, resolved)
        }
        val currentAux = secondary as MediaEventListener
        if (currentAux.windowIndex != windowIndex || !Util.areEqual(currentAux.periodId, resolved)) {
            val outer = source.auxDispatcher
            secondary = MediaEventListener(outer.listeners, windowIndex, resolved)
        }
        return true
    }

    override fun getValue(): Any? = construct()

    fun construct(): Any? {
        try {
            return (primary as InstanceFactory).newInstance(secondary as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to invoke no-args constructor for " + (tertiary as Type) +
                    ". Registering an InstanceCreator with Gson for this type may fix this problem.",
                e
            )
        }
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            1 -> {
                val pair = input as Pair2
                val session = pair.first as LensSession
                val descriptor = (pair.second as Pair2).second as LensCore.Descriptor
                LensBinding(session, descriptor, primary as EventSubject, secondary as EventSubject, tertiary as EventSubject)
            }
            2 -> {
                var work: BaseObservable = DefaultVisitor.INSTANCE
                val session = secondary as LensComponents
                val status = input as LoadStatus
                val lens = primary as LensRef?
                if (lens != null) {
                    if (status is LoadedStatus) {
                        val stateTask = InstanceFactory.find(session.eventLog.state, lens)
                        stateTask.javaClass
                        work = TaskWork(stateTask, 4)
                    } else if (status == LoadStatuses.PENDING) {
                        val unit = TimeUnit.MILLISECONDS
                        val timer = (tertiary as LensCoreRepository).lensState.cameraState
                        Objects.requireNonNull(unit, "unit is null")
                        Objects.requireNonNull(timer, "scheduler is null")
                        val delay = SourceObservable(timer)
                        val action = LensAction(3, session, lens, false)
                        work = DelayedWork(1, delay, action)
                    } else if (status != LoadStatuses.NONE) {
                        throw errors.UnmatchedBranchException(7)
                    }
                }
                work
            }
            4 -> {
                val handler = tertiary as PromptHandler
                val optionalPrompt = input as OptionalValue<*>
                val prompt = optionalPrompt.orNull() as LensCore.Prompt?
                val stream: BaseObservable
                if (prompt != null) {
                    val promptContext = secondary as PromptContext
                    val action = PromptAction(promptContext, prompt, handler, 6)
                    val wrapper = Adapters.Wrapper(action)
                    stream = TaskWork(wrapper, 2)
                } else {
                    stream = DefaultVisitor.INSTANCE.andThen(PromptFallback(handler, 1))
                }
                stream.observeOn((primary as PromptEnvironment).schedulers.ui)
            }
            8 -> {
                val key = secondary as ConfigKey
                val keyValues = input as Map<*, *>
                val name = primary as String?
                var value: Any? = keyValues[name ?: key.name]
                if (value != null) {
                    try {
                        val valueType: KClass<*> = Double::class
                        value = when (valueType) {
                            Boolean::class -> value as Boolean
                            Int::class -> value as Int
                            Long::class -> value as Long
                            Float::class -> value as Float
                            Double::class -> value as Double
                            String::class -> value as String
                            ByteArray::class -> value as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [${Double::class}]")
                        }
                    } catch (e: ClassCastException) {
                        throw IllegalStateException(
                            "Unexpected type for value [$value] of expected type [${Double::class}]", e
                        )
                    }
                } else {
                    value = null
                }
                val number = value as Double?
                val stream: Deferred
                if (number == null) {
                    val fallback = tertiary as Fallback
                    if (fallback == NoFallback.INSTANCE) {
                        stream = EmptyStream.INSTANCE
                    } else {
                        if (fallback != DefaultFallback.INSTANCE) {
                            throw errors.UnmatchedBranchException(7)
                        }
                        stream = Deferred.just(key.spec.defaultValue as Double)
                    }
                } else {
                    LogForest.trees
                    Objects.toString(key)
                    InstanceFactory.tag("CofConfigurationRepository")
                    stream = Deferred.just(number)
                }
                stream
            }
            9 -> {
                val source = tertiary as FeatureSource
                input as Tick
                val entries = (primary as FeatureRegistry).entries()
                val features = ArrayList<Any?>(entries.size)
                val iterator = entries.iterator()
                while (iterator.hasNext()) {
                    features.add((iterator.next() as FeatureEntry).feature)
                }
                val featureSet = CollectionUtils.toSet(features)
                if ((secondary as AtomicBoolean).get()) {
                    EnabledFeatures(source.current(), featureSet, (source as FeatureSourceImpl).extras)
                } else {
                    DisabledFeatures(featureSet)
                }
            }
            11 -> {
                val fileSystem = input as FileSystem
                val reader = primary as MetadataReader
                val uri = (secondary as UriProvider).current() as NonEmptyUri
                val contentSource = tertiary as ContentSource
                val stat = fileSystem.stat(uri.value())
                val createdAt = stat.createdAt
                var updatedAt = stat.modifiedAt
                val metainfoPath = uri.value() + "/metainfo.json"
                if (fileSystem.exists(metainfoPath)) {
                    fileSystem.open(metainfoPath).use { stream ->
                        val metainfo = reader.parser.parse(stream, JsonTypes.MAP_TYPE) as Map<*, *>?
                        if (metainfo != null) {
                            val timestamp = metainfo["updated_at_timestamp"]
                            if (timestamp != null) {
                                updatedAt = timestamp.toString().toLong()
                            }
                        }
                    }
                }
                ContentInfo(createdAt, updatedAt, contentSource)
            }
            12 -> {
                val result = input as LoadResult
                var matches = true
                if (result is LoadSuccess && result.key == (primary as LoadRequest).key) {
                    val states = (secondary as LensStore).states
                    val lens = tertiary as LensRef
                    if ((states.map.get(lens.id) as LensStatus.State?) != LensStatus.State.LOADED) {
                        matches = false
                    }
                } else {
                    matches = false
                }
                matches
            }
            13 -> {
                val enabled = input as Boolean
                val view = primary as PromptView
                val prompt = secondary as LensCore.Prompt
                val callbacks = tertiary as PromptCallbacks
                val task = PromptTask(view, prompt, enabled, callbacks)
                TaskWork(task, 0)
            }
            19 -> {
                val session = input as LensComponents
                val services = primary as LensCoreRepository
                val selection = secondary as WithLens
                val lens = selection.lensId
                val target = tertiary as NonEmptyString?
                val applied = selection.reapply
                val source = selection.tag
                val query = LensIdCriteria(lens)
                val flow = services.lensRepository.adjustmentsFor(query)
                flow.javaClass
                val lenses: Observable3 = DeferredStream(flow, 6)
                    .filter(LensFunctions.NOT_NULL)
                    .map(LensFunctions.UNWRAP)
                val sameId = LensFunctions.SAME_ID
                val distinct: Observable3 = DistinctObservable(lenses, sameId, 0)
                query.toString()
                val activation = Mappers.Activation()
                activation.applied = applied
                activation.session = session
                activation.services = services
                activation.lens = target
                activation.source = source
                distinct.switchMap(activation)
            }
            23 -> {
                val request = input as Request
                (primary as RequestClient).api.requests()
                    .execute(request, secondary as ResultConsumer, tertiary as ValueConsumer)
            }
            25 -> {
                val event: LensActivityEvent = input as LensTurnedOn
                val controller = primary as LensController
                val now = controller.clock.now(TimeUnit.MILLISECONDS)
                val lens = event.lens
                val lensState = Checks.lookup(controller.lensStates, lens)
                val stateTask: Observable4 = StateTask(lensState)
                val session = secondary as LensComponents
                val lensChanges: Observable3 = EventStream.combine(
                    session.eventLog.events()
                        .ofType(LensChanged::class.java)
                        .filter(LensFilter(lens, 2))
                        .cast(Any::class.java),
                    tertiary as LensTransformer
                ).publish().autoConnect()
                val activations = controller.activations
                val states: Observable3 = activations
                    .switchMap(ActivationFunctions.TO_STATE)
                    .map(ControllerMapper(controller, 0))
                val merged = Observable3.merge(Observable4.just(Pair2(true, now)).toMaybe(), states)
                val handled: Observable3 = TakeUntilStream(merged, lensChanges, 2)
                    .map(ControllerHandler(controller, 0))
                    .publish()
                    .autoConnect()
                val readiness = controller.readiness
                val combine = ReadinessFunctions.COMBINE
                readiness.javaClass
                Objects.requireNonNull(activations, "other is null")
                val ready: Observable3 = CombinedStream(combine, readiness, activations)
                    .distinctUntilChanged()
                    .publish()
                    .autoConnect()
                    .map(ControllerMapper(controller, 1))
                val readyUntilChanged: Observable3 = TakeUntilStream(ready, lensChanges, 2)
                    .map(ResultFunctions.TO_UNIT)
                val readyWork = OperatorSubscriber(readyUntilChanged, 6)
                val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val sampled: Observable3 = session.media().frames()
                    .sample(controller.interval, controller.intervalUnit)
                    .doOnNext(ActionAdapter(1, holder, controller))
                val sampledUntilChanged = TakeUntilStream(sampled, lensChanges, 0)
                val gate = StreamGate(sampledUntilChanged, 1)
                val action = ControllerAction(25, holder, controller)
                val actionStream = ActionStream(gate, action, 1)
                val actionEvents: Observable3 = if ((actionStream as Any) is EmSource) {
                    (actionStream as EmSource).em
                } else {
                    DeferredStream(actionStream, 5)
                }
                val lensEvents = controller.events.filter(LensFilter(lens, 0))
                val stateEvents = stateTask.toMaybe()
                val combiner = LensCombiner(lens, 2)
                val combineFunction = ArrayFunction(combiner, 18)
                val bufferSize = Observer.DEFAULT_BUFFER_SIZE
                val sources = arrayOf<Observable3>(handled, readyWork, actionEvents, lensEvents, stateEvents)
                Logger2.checkPositive(bufferSize, "bufferSize")
                val latest = Observable3.combineLatestArray(sources, combineFunction, bufferSize)
                OperatorSubscriber(latest, 6)
            }
            27 -> {
                val requests = input as List<*>
                (primary as BatchClient).api.batches()
                    .execute(requests, secondary as ResultConsumer, tertiary as ValueConsumer)
            }
            else -> {
                val content = input as ContentItem
                val cache = secondary as ContentCache
                val store = tertiary as ContentStore
                val loader = primary as ContentLoader
                val fetch = ContentFetch(cache, content, store, loader, 0)
                val fetchTask = SourceObservable(fetch, 0)
                val onStored = ActionAdapter(4, content, store)
                val task: Observable4 = TaskChain(fetchTask, onStored, 0)
                val retryPolicy = loader.config.retryPolicy
                val timer = retryPolicy.target.cameraState
                val retryDelay = LensDispatchFunction(retryPolicy, 22)
                task.compose(RetryTransformer(0, retryPolicy, timer, retryDelay))
                    .subscribeOn(loader.scheduler)
                    .ignoreResult()
            }
        }
    }

    override fun onSubchannelState(status: ChannelStateInfo) {
        val state = tertiary as HealthCheckingBalancer
        HealthCheckingBalancer.logger.log(
            Level.FINE,
            "Received health status {0} for subchannel {1}",
            arrayOf<Any?>(status, (secondary as SubchannelEntry).subchannel)
        )
        primary = status
        try {
            val entry = state.entries.get(state.current.key()) as SubchannelEntry?
            if (entry != null && entry.listener === this) {
                state.refresh(secondary as SubchannelEntry)
            }
        } catch (e: IllegalStateException) {
            HealthCheckingBalancer.logger.fine("Health listener received state change after subchannel was removed")
        }
    }

    override fun setParameters(bundle: Bundle) { (primary as MediaCodec).setParameters(bundle) }

    override fun onDone() { onReady() }

    override fun onReady() {
        val rpc = tertiary as CallState
        val type = rpc.method.type
        type.javaClass
        if (type != MethodType.UNARY && type != MethodType.SERVER_STREAMING) {
            Tracing.impl.javaClass
            try {
                rpc.callExecutor.execute(ReadyTask(this))
            } catch (throwable: Throwable) {
                try {
                    Tracing.impl.javaClass
                } catch (throwable2: Throwable) {
                    throwable.addSuppressed(throwable2)
                }
                throw throwable
            }
        }
    }

    companion object {
        @JvmField
        val ACTION_TYPE_TWO = ErrorAction(2, -9223372036854775807L, 2)

        @JvmField
        val ACTION_TYPE_THREE = ErrorAction(3, -9223372036854775807L, 2)

        @JvmStatic
        fun adjustLoadData(zz: LoadData): LoadData {
            val start = zz.startTimeMs
            val end = zz.endTimeMs
            if (start == start && end == end) {
                return zz
            }
            return LoadData(zz.dataType, zz.format as TrackFormat, start, end)
        }
    }
}
