/*
 * Resolves one value per call of getValue2 by switching on kind and casting source to the type
 * that kind expects, so a source of the wrong type fails with a ClassCastException at call time.
 * Most branches assemble reactive streams (shared, replayed or switch-mapped) or construct
 * lens-core components. A debug tag is logged after each lens-core component is built. Nothing is
 * cached in the provider between calls. The companion's applyPreset is a static entry that sends
 * an image preset to an LSCoreManagerWrapper and then updates the session cache for the action's
 * URI.
 */
package com.belrorix.camerakit.internal

import android.graphics.Rect
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import com.dalmenix.sdk.LSCoreManagerWrapper
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

// Supplies lens-core components and streams, selected by [kind], built from the bound [source].
class LensComponentProvider(@JvmField val source: Any?, @JvmField val kind: Int) : AbstractSupplier(0), ValueProvider3 {

  /**
   * Kinds 0 to 28 are handled explicitly; any other kind treats source as an ObjectBuilder whose
   * built result must be a ScreenStateSource.
   */
  override fun getValue2(): Any? = when (kind) {
    0 -> {
      val catalog = source as LensCatalog
      // Update events are filtered and expanded, then folded by scan into state seeded with a
      // ConcurrentHashMap, and SNAPSHOT_MAPPER maps each accumulated state onward.
      val entries = catalog.updates.filter(CatalogFunctions.UPDATE_FILTER).flatMap(CatalogFunctions.UPDATE_EXPANDER)
        .scan(ConcurrentHashMap<Any, Any>(), CatalogFunctions.ENTRY_ACCUMULATOR).map(CatalogFunctions.SNAPSHOT_MAPPER)
      // distinctUntilChanged drops repeated selections, so combineLatest does not emit again for
      // an unchanged choice.
      val selection = catalog.selection.distinctUntilChanged()
      // combineLatest emits only after both selection and entries have emitted once; the mapped
      // result is deduplicated again, and switchMap(LATEST) keeps only the newest inner stream.
      Observable3.combineLatest(StreamCombiner(8), selection, entries)
        .map(CatalogMapper(catalog, 0))
        .distinctUntilChanged()
        .flatMap(BoundStreamFunction(catalog, 14))
        .switchMap(SharedFunctions.LATEST)
    }

    // Kinds 1 and 21 both wrap their source's stream in ValueStreamAdapter with mode 3.
    1 -> ValueStreamAdapter((source as LensCoreSubscriber).subscriptions, 3)

    2 -> {
      val channel = source as UriAdjustmentRelay
      // share() lets several subscribers reuse one upstream subscription rather than running the
      // flatMap once per subscriber.
      channel.upstream.flatMap(Attributes(channel, 7)).share()
    }

    3 -> ComponentHandle(source as ComponentBase)

    4 -> {
      // verifyThread runs before the source is created, and the created source is then subscribed
      // on the background context.
      Threading.verifyThread()
      (source as ConfigurationRepository).createSource().subscribeOn(ExecutionContexts.BACKGROUND)
    }

    // A null from getSystemService fails the non-null cast here.
    5 -> (source as ViewState).context.getSystemService("input_method") as InputMethodManager

    6 -> {
      val holder = source as StreamHolder
      val events = holder.buffer
      // startWith makes switchMap start once as soon as it is subscribed, with EmptyScope.INSTANCE
      // as the first trigger.
      val started = events.startWith(EmptyScope.INSTANCE)
      val activations = events.ofType(ImagesWithFacesAndVideosBase::class.java)
      val deactivations = events.ofType(PayloadEvent::class.java)
      val payload = EmptyLifecycle.INSTANCE
      // A PayloadEvent with the empty payload is put ahead of the real payload events, so the
      // combiner has a value before the first one arrives.
      val withInitial = Observable3.concatArray(Observable3.just(PayloadEvent(payload)), deactivations)
      val combiner = StreamCombiner(activations, holder, withInitial, 2)
      // replay().autoConnect() connects on the first subscriber and replays earlier items to later
      // subscribers, so the upstream runs only once.
      started.switchMap(BoundStreamFunction(combiner, 26)).replay().autoConnect()
    }

    7 -> {
      var info = ByteArrayUtils.ZERO_TIMESTAMP
      val dataSource = source as ContentUriDataSource
      val authority = dataSource.contentUri.authority
      // Only the "media" authority is queried. Other URIs, or a null cursor, return
      // ZERO_TIMESTAMP.
      if (authority == "media") {
        // use closes the cursor whether or not a row was read.
        dataSource.contentResolver.query(dataSource.contentUri, ByteArrayUtils.MEDIA_COLUMNS, null, null, null)?.use { cursor ->
          if (!cursor.moveToPosition(0)) return@use
          // Columns 0 and 1 of the first row are read in the order of MEDIA_COLUMNS.
          val first = cursor.getLong(0)
          val second = cursor.getLong(1)
          // info is replaced only when row 0 exists, so an empty cursor still yields
          // ZERO_TIMESTAMP.
          info = FileDescriptorHolder(first, second)
        }
      }
      info
    }

    8 -> {
      // Its one user is LazyResourceHolder, the delegate that Attributes kind 24 reads.
      val media = source as LazyResourceHolder
      // switchMap drops the previous inner stream each time changes emits.
      media.changes.switchMap(Attributes(media, 24)).share()
    }

    9 -> {
      // Kinds 9, 14 and 23 all build a LensLayerStore, and they differ only in where the context
      // comes from and in the integer passed (6, 11 or 13).
      val component = LensLayerStore((source as LensCoreBinding).context, 6)
      component.toString()
      // The same DefaultLensCore debug tag is logged after the components built in kinds 9, 14,
      // 20, 23 and 27.
      ErrorReporterHolder.logDebug("DefaultLensCore")
      component
    }

    10 -> {
      // A media-tag stat source: its media tag maps the stream that its scoped provider gives.
      val statSource = source as LazyStatSource
      (statSource.first as MediaTag).get((statSource.second as ScopedProvider).get())
    }

    // getAndIncrement returns the value held before the increment, so a counter at 5 yields 5 and
    // is left at 6.
    11 -> (source as AtomicLong).getAndIncrement()

    12 -> WrappedObservable((source as LensSessionHolder).stateRelay, 6)

    13 -> {
      val provider = source as AndroidContextProvider
      GenericFullLayer(
        provider.config,
        provider.inputSink,
        provider.outputSink,
        provider.released,
        provider.onStart,
        provider.onStop
      )
    }

    14 -> {
      val component = LensLayerStore((source as LensCoreProvider4).lensCore, 11)
      component.toString()
      ErrorReporterHolder.logDebug("DefaultLensCore")
      component
    }

    // The reference is read at the time of each call and may give null.
    15 -> (source as HttpCallFactory).reference.get() as String?

    16 -> {
      val data = (source as ExtensionOperationalMetric).data
      var event: MetricEvent? = null
      try {
        // If a DecodeException is thrown, it is logged and event stays null, so the branch yields
        // -1.
        event = MetricEvent.parseFrom(data)
      } catch (e: DecodeException) {
        ErrorReporterHolder.logWarn("ExtensionOperationalMetric")
      }
      val timestamp = event?.getTimestamp()
      if (event != null && timestamp != null) {
        // Seconds and nanos are converted to milliseconds; for example, 2 s and 500,000,000 ns
        // give 2000 + 500 = 2500.
        timestamp.getSeconds() * 1000L + timestamp.getNanos() / 1000000L
      } else {
        -1L
      }
    }

    17 -> {
      val controller = source as MediaPickerController
      WrappedObservable(controller.mediaState, 6).switchMap(BoundTransformer(controller, 20)).withDefault(Defaults.NONE)
    }

    18 -> {
      val session = source as ComponentScopes.LensSession
      val registry = session.registry as LensComponentRegistry
      val context = session.context as LensCoreContext
      var component: Any? = null
      // A standalone context takes an existing provider from the providers map; otherwise a
      // factory from the factories map builds the component for this context. Both maps are keyed
      // by the LSCoreManagerWrapper class.
      if (context.isStandalone) {
        val provider = (registry.providers as LinkedHashMap<Any?, Any?>)[LSCoreManagerWrapper::class.java] as ValueProvider3?
        if (provider != null) {
          component = provider.getValue2()
        }
      } else {
        val factory = (registry.factories as LinkedHashMap<Any?, Any?>)[LSCoreManagerWrapper::class.java] as LensComponentFactory?
        if (factory != null) {
          component = factory.create(context)
        }
      }
      // Both a missing map entry and an entry that produced null lead here.
      if (component == null) {
        throw IllegalArgumentException(
          SharedUtils.concatWithClass(LSCoreManagerWrapper::class.java, "No factory defined to create component for: ")
        )
      }
      // A component of any other type is rejected before it is wrapped in the handle.
      if (component !is LSCoreManagerWrapper) {
        throw IllegalArgumentException(InternalUtils.wrongTypeMessage(component, LSCoreManagerWrapper::class))
      }
      LensCoreManagerHandle(component)
    }

    19 -> {
      val queue = source as MediaQueue
      val items = queue.items
      val transformer = BoundTransformer(queue, 23)
      val bufferSize = Observer.DEFAULT_BUFFER_SIZE
      // The default buffer size is passed for both size parameters of mergeMap.
      val merged = items.mergeMap(transformer, bufferSize, bufferSize)
      WrappedObservable(merged, 6).share()
    }

    20 -> {
      val session = source as LensSession2
      val context = session.lensCore
      // Mode 0 of OperationProcessor hands presets on to applyPreset with this session.
      val processor = OperationProcessor(context, session)
      processor.toString()
      ErrorReporterHolder.logDebug("DefaultLensCore")
      LensCoreResult(processor, context, session, 4)
    }

    21 -> ValueStreamAdapter((source as QueueClient).queue, 3)

    // The bound set is returned as it is; the cast makes no copy.
    22 -> source as Set<*>?

    23 -> {
      val component = LensLayerStore((source as LensCoreBinding).context, 13)
      component.toString()
      ErrorReporterHolder.logDebug("DefaultLensCore")
      component
    }

    24 -> {
      (source as LensStateTask).getValue2()
      EmptyProvider.INSTANCE
    }

    25 -> {
      val streams = source as ArrayList<*>
      val list = ArrayList<Any?>(streams.size)
      for (stream in streams as ArrayList<Observable3>) {
        // Each stream's error is replaced by FALLBACK_VALUE, so one failing source does not end
        // the combined flow.
        list.add(stream.toFlowable().onErrorReturn(StreamDefaults.FALLBACK_VALUE))
      }
      val combiner = IndexedFunctions(21)
      val bufferSize = Observer.DEFAULT_BUFFER_SIZE
      // The buffer size is checked before CombinedFlow receives it.
      Logger2.checkPositive(bufferSize, "bufferSize")
      val combined = CombinedFlow(list, combiner, bufferSize, 1)
      val shared = FlowSource(combined).toShared()
      TimedFlow(shared, 0L, TimeUnit.NANOSECONDS, null)
    }

    26 -> {
      (source as ReleasableResource).release()
      EmptyProvider.INSTANCE
    }

    27 -> {
      // Both ValueRefs are filled before they reach the processor: one holds a new FrameBuffer and
      // the other holds an empty byte array.
      val frame = ValueRef()
      frame.value = FrameBuffer()
      val bytes = ValueRef()
      bytes.value = ByteArray(0)
      val state = FrameState()
      val module = source as ProcessorModule
      // FrameProcessor in this package is the lazy value; the lens core's frame processor is LensFrameProcessor.
      val processor = LensFrameProcessor(module.context, state, module, frame, bytes)
      processor.toString()
      ErrorReporterHolder.logDebug("DefaultLensCore")
      processor
    }

    28 -> {
      val looper = Looper.myLooper()
      // Threads with no looper pass this check; only the main looper's thread is rejected, because
      // the directory may be created on disk below.
      if (looper != null && looper == Looper.getMainLooper()) {
        throw IllegalStateException("Expected to be called not on the main thread")
      }
      val file = ((source as DiskCacheLock).directoryProvider as ValueProvider3).getValue2() as File
      // mkdirs is tried only when the directory is missing, and a false result from it raises an
      // IOException.
      if (!file.exists() && !file.mkdirs()) {
        throw IOException("Failed to create cache directory in [$file]")
      }
      file
    }

    else -> ((source as ObjectBuilder).build() as ScreenStateSource).lensStream.share()
  }

  companion object {

    /**
     * Only an ImageInput gets through to the wrapper. An image format outside the four mapped
     * cases throws ErrorCode(7). For an image, an empty Rect array and the mapped type are passed
     * to setExternalImage, keyed by the action URI, and then the session cache's disposables for
     * that URI are replaced with set.
     */
    @JvmStatic
    fun applyPreset(
      input: Preset,
      session: LensSession2,
      wrapper: LSCoreManagerWrapper,
      set: Set<*>,
      action: UriBase
    ) {
      Objects.toString(input)
      ErrorReporterHolder.logDebug("DefaultPresetProcessor")
      val effect = input as EffectInput
      if (effect is RectsInput) {
        ArrayList(CollectionHelpers.toCollection(null))
        throw NullPointerException()
      }
      if (effect !is ImageInput) {
        throw InternalErrors.ErrorCode(7)
      }
      val result = arrayOf<Rect>()
      val imageKey = action.uri
      val format = effect.format()
      // The format's index selects an entry in IMAGE_FORMAT_CASES; cases 1 to 4 map to image types
      // 0 to 3, so case 3 gives type 2.
      val imageType = when (PresetMappings.IMAGE_FORMAT_CASES[EnumSupport.FieldNumbers.indexOf(format)]) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        else -> throw InternalErrors.ErrorCode(7)
      }
      // The image is set before the cache is touched, so a throw from setExternalImage leaves the
      // cache unchanged.
      wrapper.setExternalImage(imageKey, result, imageType)
      session.cache.replaceDisposables(action.uri, set)
    }
  }
}
