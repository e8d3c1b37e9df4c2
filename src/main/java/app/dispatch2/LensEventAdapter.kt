/*
 * Adapts one object to many callback interfaces. Where a method serves several call sites, the
 * constructor's kind code picks the branch, and target is cast to whatever type that branch needs.
 * Instances hold only those two values, so each one acts as a single-purpose callback for
 * whichever host receives it. Branches cover camera shutdown, parsing and renaming a binary weight
 * file before passing it to per-task rule loaders, remote spec fetching, lens descriptor setup,
 * network type lookup, display timing, rotation streams, emitter disposable wiring and turning
 * failures into result objects. A kind paired with a target of the wrong type fails at the first
 * cast in that branch.
 */
package app.dispatch2

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.Display
import callbacks.HostCallback
import cameracore.CameraCoreAction
import cameracore.CameraRuntime
import camerastore.StoredCamera
import com.google.common.util.concurrent.ListenableFuture
import com.dalmenix.sdk.DisplayRotationProvider
import com.dalmenix.sdk.domain.ApiLevel
import com.dalmenix.sdk.domain.CombinedLensDescriptor
import com.dalmenix.sdk.domain.LensDescriptor
import com.dalmenix.sdk.domain.UserDataAccess
import com.dalmenix.sdk.exception.DalmenixOutOfMemoryException
import com.dalmenix.sdk.exception.DalmenixOutOfOpenGlMemoryException
import com.dalmenix.sdk.exception.DalmenixSdkException
import com.dalmenix.sdk.listener.GeoDataListener
import com.dalmenix.sdk.listener.DalmenixNativeExceptionListener
import com.belrorix.camerakit.internal.AudioCallback
import com.belrorix.camerakit.internal.ClosableSubscription
import com.belrorix.camerakit.internal.Combiner
import com.belrorix.camerakit.internal.CompletableEmitterHandle
import com.belrorix.camerakit.internal.CoreCommands
import com.belrorix.camerakit.internal.CoreTask
import com.belrorix.camerakit.internal.DeferredSource
import com.belrorix.camerakit.internal.DeferredSubscription
import com.belrorix.camerakit.internal.DisplayRotationConsumer
import com.belrorix.camerakit.internal.DisplayUtils
import com.belrorix.camerakit.internal.DisposableHelper
import com.belrorix.camerakit.internal.DisposableHolder
import com.belrorix.camerakit.internal.Disposable
import com.belrorix.camerakit.internal.Emitter
import com.belrorix.camerakit.internal.SubscribeAction
import com.belrorix.camerakit.internal.DisposableWrappers
import com.belrorix.camerakit.internal.EmitterTask
import com.belrorix.camerakit.internal.ErrorCallback
import com.belrorix.camerakit.internal.ErrorList
import com.belrorix.camerakit.internal.ErrorMapping
import com.belrorix.camerakit.internal.ErrorMessages
import com.belrorix.camerakit.internal.ErrorSource
import com.belrorix.camerakit.internal.EventsListener
import com.belrorix.camerakit.internal.ExecutorFactory
import com.belrorix.camerakit.internal.FrameReleaseHelper
import com.belrorix.camerakit.internal.GeoDataEvents
import com.belrorix.camerakit.internal.GeoDataProcessor
import com.belrorix.camerakit.internal.InvalidMessageException
import com.belrorix.camerakit.internal.LensCore
import com.belrorix.camerakit.internal.LensCoreFailure
import com.belrorix.camerakit.internal.LensApplyRequest
import com.belrorix.camerakit.internal.LensCoreSession
import com.belrorix.camerakit.internal.LensVideoRenderer
import com.belrorix.camerakit.internal.LensWhenMappings
import com.belrorix.camerakit.internal.LifecycleAction
import com.belrorix.camerakit.internal.LifecycleEmitterObserver
import com.belrorix.camerakit.internal.LogTree
import com.belrorix.camerakit.internal.MainThread
import com.belrorix.camerakit.internal.MatchException
import com.belrorix.camerakit.internal.MatchRule
import com.belrorix.camerakit.internal.MatchTarget
import com.belrorix.camerakit.internal.NativeExceptionHandler
import com.belrorix.camerakit.internal.NoOpCancellable
import com.belrorix.camerakit.internal.PlaybackPlayer
import com.belrorix.camerakit.internal.ParseFailure
import com.belrorix.camerakit.internal.PlaybackEvent
import com.belrorix.camerakit.internal.PlaybackEventCollector
import com.belrorix.camerakit.internal.PlaybackResult
import com.belrorix.camerakit.internal.PlayerHost
import com.belrorix.camerakit.internal.PlayerListener
import com.belrorix.camerakit.internal.RemoteApiSpec
import com.belrorix.camerakit.internal.RemoteApiSpecsRequest
import com.belrorix.camerakit.internal.RemoteApiSpecsResponse
import com.belrorix.camerakit.internal.RemoteApiSpecsStub
import com.belrorix.camerakit.internal.RemoteCallFailure
import com.belrorix.camerakit.internal.Renderer
import com.belrorix.camerakit.internal.RemoteSpecsSource
import com.belrorix.camerakit.internal.ResourceOpener
import com.belrorix.camerakit.internal.ResourceResolver
import com.belrorix.camerakit.internal.ResponseMapper
import com.belrorix.camerakit.internal.ResultListener
import com.belrorix.camerakit.internal.RotationMappers
import com.belrorix.camerakit.internal.RotationSource
import com.belrorix.camerakit.internal.RpcCalls
import com.belrorix.camerakit.internal.SharedStatics
import com.belrorix.camerakit.internal.SharedUtils
import com.belrorix.camerakit.internal.Sizer
import com.belrorix.camerakit.internal.SpecsCallback
import com.belrorix.camerakit.internal.RpcStatus
import com.belrorix.camerakit.internal.Util
import com.belrorix.camerakit.internal.ValueConsumer
import com.belrorix.camerakit.internal.ValueProvider3
import concurrent.FutureAdapters
import app.crash2.CrashGuard
import download.DownloadCallback
import download.DownloadTask
import download.FileStreams
import encoding.StandardEncodings
import com.belrorix.camerakit.internal.InternalErrors.ErrorCode
import completer.Completer
import futures.FutureResolver
import io.sentry.cache.e_2
import ml.InferenceModel
import ml.ModelFileHandler
import ml.ModelRegistry
import ml.ModelTask
import ml.Tensor
import network.ConnectionType
import network.NetworkInfoSource
import providers.ValueProvider
import util.SharedHelpers
import androidx.lifecycle.Lifecycle
import java.io.Closeable
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.TimeUnit
import org.json.JSONObject

// Multi-purpose callback; [kind] selects the behaviour of methods shared by several call sites.
class LensEventAdapter(
    val target: Any?,
    val kind: Int
) : HostCallback, DownloadCallback, ValueProvider, FutureResolver,
    CombinedLensDescriptor.LensConfigurator, ExecutorFactory,
    DalmenixNativeExceptionListener, ValueConsumer,
    GeoDataListener, ResultListener, Sizer, SubscribeAction, EventsListener, RemoteSpecsSource,
    Combiner, DisplayRotationProvider {

    /**
     * The third argument is accepted and then dropped, so only kind and target reach the primary
     * constructor.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Both first and flag are discarded; target and kind are kept.
     */
    constructor(kind: Int, first: Any?, target: Any?, flag: Boolean) : this(target, kind)

    /**
     * Fixes kind at 7, which is the branch of subscribe that reads a value from the ValueProvider3
     * source.
     */
    constructor(source: ValueProvider3) : this(source, 7)

    /**
     * The returned string is a label for the attachment and carries no result; the real outcome is
     * signalled later through the completer.
     */
    override fun attach(completer: Completer): String {
        return when (kind) {
            // Kind 3 only hands the completer to the listener, which completes it itself.
            3 -> {
                val listener = target as app.camera.f_2
                listener.completer = completer
                "RequestCompleteListener[$listener]"
            }
            else -> {
                val runtime = target as CameraRuntime
                // The init tracker is reset before the store is touched, so a later initialisation
                // starts from a clean state.
                runtime.initTracker.reset()
                val store = runtime.cameraStore
                // Everything inside the lock sees a consistent camera map, so a concurrent add or
                // release cannot interleave with the move into releasingCameras.
                val shutdownFuture: ListenableFuture<*> = synchronized(store.lock) {
                    if (store.cameras.isEmpty()) {
                        // With no cameras left, an already pending deinit future is reused;
                        // otherwise the stored fallback future is used.
                        store.deinitFuture ?: n0.l_2.c
                    } else {
                        var deinit = store.deinitFuture
                        // The deinit future is created at most once and cached in the store, so
                        // repeated shutdown calls share the same future.
                        if (deinit == null) {
                            deinit = FutureAdapters.getFuture(CameraCoreAction(store, 25))
                            store.deinitFuture = deinit
                        }
                        val values = store.cameras.values as Collection<StoredCamera>
                        // Cameras are copied into releasingCameras before each release starts, so
                        // the store still tracks them until each release listener runs.
                        store.releasingCameras.addAll(values)
                        for (camera in values) {
                            camera.release().addListener(e_2(14, store, camera), l0.m_2.t())
                        }
                        // The map is cleared only after every camera has been handed its release
                        // call, leaving the store empty for a later start.
                        store.cameras.clear()
                        deinit
                    }
                }
                // The completer is notified through the dispatch task only once the shutdown
                // future finishes, and on the runtime's executor rather than the calling thread.
                shutdownFuture.addListener(DispatchTask(6, runtime, completer), runtime.executor)
                "CameraX shutdownInternal"
            }
        }
    }

    override fun loadModelFile(file: File) {
        val tasks = target as ArrayList<ModelTask>
        var weights: HashMap<String, Tensor>? = null
        // Parsing is skipped entirely once the crash guard tracks the registry class, leaving
        // weights null and so loading nothing.
        if (!CrashGuard.isTracked(ModelRegistry::class.java)) {
            try {
                // Little-endian length of a JSON shape table, the table, then float32 tensors in sorted key order.
                val stream: InputStream = FileStreams.wrap(file, FileInputStream(file))
                // The buffer is sized from available() and filled with readFully, so the whole
                // file is expected to be in this one array.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Files shorter than the 4-byte length prefix yield no weights.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    // offset starts just past the JSON table: with a prefix of 40, the first
                    // tensor starts at byte 44.
                    var offset = jsonLength + 4
                    // If the declared table runs past the end of the file, parsing stops and
                    // weights stays null.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, StandardEncodings.UTF_8))
                        val names = json.names()
                        val count = names!!.length()
                        val keys = arrayOfNulls<String>(count)
                        for (index in 0 until count) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting fixes the order in which tensor blocks are read, so the file
                        // must store blocks in ascending key order, not JSON order.
                        if (count > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val rank = shapeArray.length()
                            val shape = IntArray(rank)
                            var size = 1
                            // The element count is the product of the dimensions: shape [2, 3]
                            // gives size 6, so byteCount is 24 and the block spans offset to
                            // offset + 24.
                            for (dim in 0 until rank) {
                                shape[dim] = shapeArray.getInt(dim)
                                size *= shape[dim]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A block that would run past the file marks the whole parse
                            // incomplete, and none of the tensors read so far are kept.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val chunk = ByteBuffer.wrap(bytes, offset, byteCount)
                            chunk.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            // Floats are copied out in little-endian order into the tensor's own
                            // array, so bytes is not referenced after parsing.
                            chunk.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            // Advancing offset to end makes each key's block follow directly after
                            // the previous one with no padding.
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Ordinary exceptions such as bad JSON are swallowed without weights, while other
                // throwables are reported against the registry class.
                CrashGuard.reportCrash(e, ModelRegistry::class.java)
            }
        }
        var renamedWeights: HashMap<String, Tensor>? = null
        if (weights != null) {
            val result = HashMap<String, Tensor>()
            // Without a key mapping, because the model class is crash-tracked or reading the
            // mapping threw, every weight keeps its file key.
            val mapping: Map<String, String>? = if (!CrashGuard.isTracked(InferenceModel::class.java)) {
                try {
                    InferenceModel.weightKeyMapping
                } catch (e: Throwable) {
                    CrashGuard.reportCrash(e, InferenceModel::class.java)
                    null
                }
            } else {
                null
            }
            var complete = true
            for (entry in weights.entries) {
                var key: String = entry.key
                // Only keys present in the mapping are renamed; a key mapped to null drops the
                // entire renamed set rather than that one entry.
                if (mapping != null && mapping.containsKey(entry.key)) {
                    val mapped = mapping[entry.key]
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                // Two source keys renamed to the same target leave whichever entry the iteration
                // reaches last.
                result[key] = entry.value
            }
            if (complete) {
                renamedWeights = result
            }
        }
        var model: InferenceModel? = null
        if (renamedWeights != null) {
            // A model that fails to construct from the weights is treated like a missing file, and
            // no task is processed.
            model = try {
                InferenceModel(renamedWeights)
            } catch (e: Exception) {
                null
            }
        }
        if (model != null) {
            for (task in tasks) {
                // The rule file name joins useCase, an underscore, versionId and a "_rule" suffix,
                // so each use case and version gets its own file in the ML directory.
                val fileName = SharedHelpers.appendAndBuild(
                    StringBuilder().append(task.useCase).append('_'),
                    task.versionId,
                    "_rule"
                )
                val ruleUri = task.ruleUri
                // Each task gets its own handler bound to the shared model, used both as the
                // download callback and for direct loading.
                val handler = ModelFileHandler(0, task, model)
                val ruleFile = File(ModelRegistry.mlDirectory(), fileName)
                // A missing rule file with a known URI is downloaded first; the handler receives
                // it when the download completes, so the loop moves on without waiting.
                if (ruleUri != null && !ruleFile.exists()) {
                    DownloadTask(ruleUri, ruleFile, handler).execute()
                    continue
                }
                // Reached when the rule file already exists or the task has no URI; in the second
                // case the file may not exist.
                handler.loadModelFile(ruleFile)
            }
        }
    }

    override fun accept(obj: Any?) {
        val player = obj as PlaybackPlayer
        // Registers the listener held as target on each player passed in.
        player.addListener(target as PlayerListener)
    }

    override fun fetchRemoteApiSpecs(callback: SpecsCallback) {
        val stub = target as RemoteApiSpecsStub
        try {
            val unit = TimeUnit.MILLISECONDS
            unit.convert(SystemClock.elapsedRealtime(), unit)
            val request = RemoteApiSpecsRequest.newBuilder().build() as RemoteApiSpecsRequest
            // The call blocks the current thread until the server answers or fails, so this method
            // should not run on the main thread.
            val specsResponse = RpcCalls.blockingUnaryCall(
                stub.channel,
                SharedUtils.getRemoteApiSpecsMethod(),
                stub.callOptions,
                request
            ) as RemoteApiSpecsResponse
            unit.convert(SystemClock.elapsedRealtime(), unit)
            specsResponse.getRemoteApiSpecs().size
            LogTree.debug("GrpcRemoteApiSpecsProvider")
            val remoteApiSpecsList = specsResponse.getRemoteApiSpecs()
            val capacity = SharedUtils.calculateCapacity(remoteApiSpecsList.size)
            // The map is given room for at least 16 entries even when only a few specs come back.
            val n = if (capacity < 16) 16 else capacity
            // A LinkedHashMap keeps specs in response order; a repeated id replaces the earlier
            // value but keeps its original position.
            val destination = LinkedHashMap<String, Any?>(n)
            for (item in remoteApiSpecsList) {
                val spec = item as RemoteApiSpec
                destination.put(spec.id(), item)
            }
            callback.onResult(destination)
        } catch (exception: RpcStatus.StatusException) {
            exception.message
            LogTree.error("GrpcRemoteApiSpecsProvider")
            // On an RPC status failure the callback first receives an empty map and then the
            // error, so listeners that only read results still get a call.
            callback.onResult(emptyMap<Any?, Any?>())
            callback.onError(exception)
        }
    }

    override fun configureLens(builder: LensDescriptor.Builder) {
        val request = target as LensApplyRequest
        val renderOptions = request.renderOptions
        val withMetadata = builder.setLaunchMetadata(request.launchMetadata)
        // The request's enum ordinal is looked up in a mapping table. Only table values 1, 2 and 3
        // are accepted, mapping to PUBLIC, PRIVATE and DEV; any other value throws ErrorCode(7)
        // before anything else is applied.
        val level = when (LensWhenMappings.apiLevel[SharedHelpers.ordinalOf(request.apiLevel)]) {
            1 -> ApiLevel.PUBLIC
            2 -> ApiLevel.PRIVATE
            3 -> ApiLevel.DEV
            else -> throw ErrorCode(7)
        }
        val withLevel = withMetadata.setLensApiLevel(level)
        // User data access accepts only table values 1 and 2; anything else throws the same error
        // code.
        val access = when (LensWhenMappings.userDataAccess[SharedHelpers.ordinalOf(request.userDataAccess)]) {
            1 -> UserDataAccess.UNRESTRICTED
            2 -> UserDataAccess.RESTRICTED
            else -> throw ErrorCode(7)
        }
        val configured = withLevel.setPublicApiUserDataAccess(access)
        val renderOrder = renderOptions.renderOrder
        // Render order and chain group are optional and applied only when present. toInt narrows
        // each one, so values outside the Int range wrap.
        if (renderOrder != null) {
            configured.setRenderOrder(renderOrder.toInt())
        }
        val chainGroup = renderOptions.chainGroup
        if (chainGroup != null) {
            configured.setChainGroup(chainGroup.toInt())
        }
        // Dev flags are always cleared to 0, whatever the request holds.
        builder.setLensStudioDevFlags(0L)
    }

    override fun createExecutors(
        handler: Handler,
        firstOutput: AudioCallback,
        secondOutput: AudioCallback,
        thirdOutput: AudioCallback,
        fourthOutput: AudioCallback
    ): Array<Renderer> {
        // The handler and all four audio callbacks are ignored, and the result holds exactly one
        // renderer, the target.
        return arrayOf<Renderer>(target as LensVideoRenderer)
    }

    override fun onResult(player: PlayerListener?, events: PlaybackResult) {
        val flags = events.flags
        val collector = target as PlaybackEventCollector
        if (player != null) throw ClassCastException()
        val listeners = collector.listeners
        val collected = SparseArray<PlaybackEvent>(flags.size())
        var idx = 0
        // Each key from the result is looked up in the collector's listeners and appended under
        // the same key, in the result's key order.
        while (idx < flags.size()) {
            val key = events.keyAt(idx)
            val event = listeners.get(key) as PlaybackEvent
            collected.append(key, event)
            idx++
        }
        throw NullPointerException()
    }

    override fun releaseResources() {
        val host = target as PlayerHost
        val controller = host.playerController
        // Release runs only when a controller exists, so calling this with no controller does
        // nothing.
        if (controller != null) {
            controller.release()
        }
    }

    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // The vsync period in nanoseconds comes from the refresh rate: at 60 Hz it is 1E9 /
            // 60, or 16,666,666 ns.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            // The offset is 80 percent of the period, computed in integer arithmetic: 16,666,666 *
            // 80 / 100 gives 13,333,332 ns.
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
            return
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Both values are left unset when the refresh rate cannot be read.
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    override fun get(): Any? {
        val source = target as NetworkInfoSource
        val connectivityManager = source.connectivityService as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
        // Null is returned when there is no active network or it is not connected; callers get a
        // label only for a live connection.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Type 0 is a mobile connection whose subtype decides the generation, type 1 is Wi-Fi,
            // and every other type is reported as Unknown.
            val type = activeNetworkInfo.getType()
            val connectionType = when (type) {
                0 -> {
                    when (activeNetworkInfo.getSubtype()) {
                        // Subtype codes are grouped by generation, for example subtype 13 is
                        // reported as Mobile4G and 20 as Mobile5G; unlisted subtypes fall back to
                        // Unknown.
                        1, 2, 4, 7, 11, 16 -> ConnectionType.Mobile2G
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> ConnectionType.Mobile3G
                        20 -> ConnectionType.Mobile5G
                        13, 18, 19 -> ConnectionType.Mobile4G
                        else -> ConnectionType.Unknown
                    }
                }
                1 -> ConnectionType.WiFi
                else -> ConnectionType.Unknown
            }
            return connectionType.label
        }
        return null
    }

    override fun onSubscribe(emitter: CompletableEmitterHandle) {
        val source = target as DeferredSource
        // The factory is asked for a resource keyed by the source's key, and the wrapped result
        // replaces the emitter's current disposable.
        DisposableHelper.replace(emitter, DisposableWrappers.wrap(source.factory.create(source.key)))
    }

    override fun subscribe(emitter: Emitter) {
        when (kind) {
            7 -> {
                val source = target as ValueProvider3
                val current = emitter.get() as Disposable?
                if (!DisposableHelper.isDisposed(current)) {
                    DisposableHelper.replace(emitter, source.getValue2())
                }
            }
            10 -> {
                // The lifecycle is held weakly; once it has been collected, the subscription
                // installs nothing and stays silent.
                val owner = (target as WeakReference<*>).get() as Lifecycle?
                val current = emitter.get() as Disposable?
                if (!DisposableHelper.isDisposed(current) && owner != null) {
                    // Adding a lifecycle observer must happen on the main thread, so the thread is
                    // verified before the observer is attached.
                    MainThread.verify()
                    val observer = LifecycleEmitterObserver(emitter)
                    owner.addObserver(observer)
                    val removal = LifecycleAction(1, owner, observer)
                    // Disposing the emitter runs the lifecycle action, which removes the observer
                    // that was just added.
                    DisposableHelper.replace(emitter, DisposableHolder(removal, 1))
                }
            }
            11 -> {
                val session = target as LensCoreSession
                // The stop task is installed as the emitter's disposable before the core
                // subscription starts, so cancelling at any point afterwards reaches it.
                val stopTask = CoreTask(session, 5)
                DisposableHelper.replace(emitter, DisposableHolder(stopTask, 1))
                val lensCore = session.lensCore
                val command = CoreCommands.ON_SUBSCRIBE
                val submitted = lensCore.subscribe(command)
                // The core's own disposables take the submitted subscription, so it is torn down
                // together with the core.
                lensCore.disposables.add(submitted)
            }
            12 -> {
                val resolver = target as ResourceResolver
                // The resolver acts as both disposable and cancellable, so either path of teardown
                // reaches it.
                DisposableHelper.replace(emitter, resolver)
                emitter.setCancellable(resolver)
            }
            14 -> {
                val opener = target as ResourceOpener
                val current = emitter.get() as Disposable?
                if (!DisposableHelper.isDisposed(current)) {
                    // Only the opened resource is disposed on teardown, since the no-op
                    // cancellable adds nothing.
                    DisposableHelper.replace(emitter, opener.open())
                    emitter.setCancellable(NoOpCancellable.INSTANCE)
                }
            }
            17 -> {
                val core = target as LensCore
                val current = emitter.get() as Disposable?
                if (!DisposableHelper.isDisposed(current)) {
                    val stopTask = CoreTask(core, 14)
                    DisposableHelper.replace(emitter, DisposableHolder(stopTask, 1))
                    // The emitter is wrapped in a task that the core runs, and the returned
                    // subscription is tracked by the core like in kind 11.
                    val submitted = core.subscribe(EmitterTask(emitter, 18))
                    core.disposables.add(submitted)
                }
            }
            else -> {
                val subscription = target as DeferredSubscription
                // The factory receives the subscription object itself, not a key, and its product
                // becomes the emitter's disposable.
                val created = subscription.factory.create(subscription)
                DisposableHelper.replace(emitter, DisposableWrappers.wrap(created))
            }
        }
    }

    override fun onExceptionInNativeCode(exception: DalmenixSdkException) {
        val handler = target as NativeExceptionHandler
        val exceptionName = exception.exceptionName
        LogTree.error("DefaultLensCore", exceptionName)
        // Both branches build the same failure type with the same message, so memory errors and
        // other native errors reach the handler in the same way.
        val th = when (exception) {
            is DalmenixOutOfOpenGlMemoryException, is DalmenixOutOfMemoryException ->
                LensCoreFailure(exception, ErrorMessages.describe(exception))
            else ->
                LensCoreFailure(exception, ErrorMessages.describe(exception))
        }
        handler.handle(th)
    }

    override fun requestGeoData() {
        val processor = target as GeoDataProcessor
        LogTree.debug("DefaultGeoDataProcessor")
        // A debug line is logged, then a REQUESTED event is pushed to the processor's request
        // stream; nothing is returned or awaited here.
        processor.requests.accept(GeoDataEvents.REQUESTED)
    }

    override fun subscribeToRotationUpdates(listener: DisplayRotationProvider.DisplayRotationListener): Closeable {
        val provider = target as RotationSource

        val d = provider.displayEvents.map(RotationMappers.DISPLAY_ROTATION)
        val display = DisplayUtils.defaultDisplay(provider.context)
        // The current rotation of the default display is emitted first, so the listener gets a
        // value before any display change; 0 is used when there is no display.
        val rotation = display?.rotation ?: 0
        val startingRotations = d.startWith(rotation)
        val forwarder = DisplayRotationConsumer(listener)
        val errorConsumer = SharedStatics.ERROR_CONSUMER
        // Errors go to the shared error consumer and completion does nothing, so closing the
        // returned wrapper is the way to stop updates.
        val subscription = startingRotations.subscribe(forwarder, errorConsumer, SharedStatics.EMPTY_ACTION)
        val closeable = ClosableSubscription(subscription, 4)
        return closeable
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            20 -> {
                val task = target as EmitterTask
                return task.get(value)
            }
            23 -> {
                val source = target as ErrorSource
                val errors = value as ErrorList
                // The error list is wrapped with a callback bound back to the source, and the
                // wrapper is returned.
                return ErrorMapping(1, errors, ErrorCallback(source, 1))
            }
            25 -> {
                val request = target as lens.model.LensRequest
                val failure = value as Throwable
                // Failures become result objects instead of being rethrown: status errors keep
                // their code and description, with a fallback text when the description is null.
                return if (failure is RpcStatus.StatusException) {
                    val status = failure.status
                    RemoteCallFailure(request, status.code.value, status.description ?: "Remote call failure")
                } else if (failure is InvalidMessageException) {
                    // A message that could not be parsed gives a parse failure with an empty
                    // payload, empty headers and an empty body string.
                    ParseFailure(
                        request,
                        failure.message ?: "Protobuf parse failure",
                        Util.EMPTY_BYTE_ARRAY,
                        emptyMap<Any?, Any?>(),
                        ""
                    )
                } else {
                    // Any other throwable is reported as code 500 with its message, or a fixed
                    // text when it has none.
                    RemoteCallFailure(request, 500, failure.message ?: "Unexpected failure")
                }
            }
            else -> {
                // Every kind not matched above treats target as a response mapper and returns its
                // mapping of the value.
                val mapper = target as ResponseMapper
                return mapper.map(value)
            }
        }
    }

    // 1 when the rule matches, 0 when it does not, -1 when matching fails.
    override fun sizeOf(value: Any?): Int {
        val matchTarget = target as MatchTarget
        val rule = value as MatchRule
        // Only MatchException is turned into -1; any other exception from matching propagates to
        // the caller.
        return try {
            if (rule.matches(matchTarget)) 1 else 0
        } catch (e: MatchException) {
            -1
        }
    }
}
