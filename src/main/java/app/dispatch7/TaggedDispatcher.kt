/*
 * A single class plays many callback and factory roles. Each constructor fixes _discriminator and
 * fills _target, and each method casts _target to the one type its role needs, so an instance
 * works only with the methods that match how it was built. Methods shared by several roles
 * (onError, onResult, onSuccess, get) branch on _discriminator first. The roles cover
 * capture-session failures, repository and session factories, a wallet binder request, news,
 * pager, cinema and font callbacks, canvas inset and scaling with packed float sizes, cached
 * Crashlytics settings, device-fingerprint JSON and a compare-and-set state flow. The companion
 * parsePathData turns SVG-style path text into node objects and uses a parser instance's
 * FloatArray target as a growable number buffer.
 */
package app.dispatch7

import android.app.Application
import android.graphics.Region
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.util.TransitionType
import app.cinema.BillboardByCinemaFragment
import binder.ServiceProxy
import camera.SessionController
import camera.SessionStates
import camera.SynchronizedSession
import cameracompat.CameraDeviceApi24
import cameracompat.CameraDeviceApi28
import cameracompat.HandlerWrapper
import capture.SessionRepository
import clock.TimeSupplier
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.cytatro.cytatro.views.activities.NewsActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.google.android.gms.common.api.internal.j_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import compat.Api28Helper
import data.DataMapper
import data.DataRepository
import app.billboard4.BillboardByCinemaDetailFragment
import diagnostics.Diagnostics
import app.cinema.model.CinemaViewModel as CinemaItem
import models.NewsItem
import app.dispatch.LoaderException
import kotlinx.coroutines.flow.MutableStateFlow
import flows.StateFlows
import com.google.android.material.resources.CancelableFontCallback.ApplyFont
import fraud.DeviceFingerprint
import app.cinema.ui.CinemaSelectorFragment
import app.cinema.ui.NewsFragment
import futures.ResultCallback
import graphics.InlineChecks
import inject.InstanceHolder
import inject.ValueFactory
import app.events.ResultListener
import androidx.core.view.accessibility.AccessibilityViewCommand
import io.sentry.android.core.internal.util.f_2
import io.sentry.android.core.r0
import io.sentry.internal.debugmeta.c_2
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import layout.TextLayout
import legacy.LegacyHelper
import listeners.ItemClickListener
import mapcamera.CameraUpdates
import mapdelegate.MapDelegate
import location.MapController
import app.shared.CompositeContract
import items.Named
import app.billing.showFragment
import org.json.JSONObject
import pager.PagerController
import parcels.ParcelHelper
import parsing.JsonModelReader
import payments.CardRecognitionRequest
import ui.ContextHolder
import provision.InstanceProvider
import provision.SourceProvider
import rangecontrol.RangeState
import scheduling.TaskScheduler
import selection.SelectionAdjustment
import selection.SelectionController
import sessions.SessionEvent
import sessions.SessionLifecycle
import sessions.SessionManager
import sources.ConfigSource
import state.FinalState
import state.IdleState
import state.PendingState
import state.ProgressState
import state.VersionedState
import storage.DataStore
import streams.StreamUtils
import support.DrawingContext
import support.ProviderTuple
import textinput.HandleMode
import textrange.TextRanges
import com.google.android.material.internal.CollapsingTextHelper
import timing.Throttle
import util.ActivityUtils
import vectorpath.ArcToNode
import vectorpath.CloseNode
import vectorpath.CurveToNode
import vectorpath.FloatTables
import vectorpath.HorizontalToNode
import vectorpath.LineToNode
import vectorpath.MoveToNode
import vectorpath.QuadToNode
import vectorpath.ReflectiveCurveToNode
import vectorpath.ReflectiveQuadToNode
import vectorpath.RelativeArcToNode
import vectorpath.RelativeCurveToNode
import vectorpath.RelativeHorizontalToNode
import vectorpath.RelativeLineToNode
import vectorpath.RelativeMoveToNode
import vectorpath.RelativeQuadToNode
import vectorpath.RelativeReflectiveCurveToNode
import vectorpath.RelativeReflectiveQuadToNode
import vectorpath.RelativeVerticalToNode
import vectorpath.VerticalToNode
import wallet.ParcelWriter
import wallet.ReadyCallback
import wallet.WalletConnection
import wallet.WalletService
import wrappers.ObjectHandle

class TaggedDispatcher : JsonModelReader<DeviceFingerprint>, ValueFactory, ApplyFont,
    ItemClickListener<NewsItem>, AccessibilityViewCommand, ResultListener, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, j_2, ResultCallback,
    InstanceProvider<Any> {

    /**
     * Chooses the branch taken by onError (19 or other), onResult (9 or other), onSuccess (12 or
     * other) and get (26 or other). It never changes after construction. The typed constructors
     * set a fixed value themselves: 6, 15, 25 or 28.
     */
    @JvmField
    val _discriminator: Int

    /**
     * The one object every role works on. Each method casts it to its own expected type, so
     * calling a method meant for another role fails with a cast exception. It is a var because
     * parsePathData swaps in a larger FloatArray when the number buffer fills up.
     */
    @JvmField
    var _target: Any? = null

    /**
     * Records only the discriminator and leaves _target null until someone assigns it.
     */
    constructor(discriminator: Int, unused: Boolean) {
        _discriminator = discriminator
    }

    /**
     * Use this form when the target is built by the caller. One example is the FloatArray that
     * parsePathData needs, which must hold at least one element.
     */
    constructor(target: Any?, discriminator: Int) {
        _discriminator = discriminator
        _target = target
    }

    /**
     * Stores the Application itself as the target under discriminator 6.
     */
    constructor(appContext: Application) {
        _discriminator = 6
        _target = appContext
    }

    /**
     * Builds the target from the discriminator. For example, TaggedDispatcher(12) gets a latch
     * with count 1, which the success, failure and cancel callbacks release. TaggedDispatcher(3)
     * gets a flow starting at IdleState.IDLE, which updateState and currentState cast to
     * MutableStateFlow. Any value not listed gets an empty Region.
     */
    constructor(discriminator: Int) {
        _discriminator = discriminator
        _target = when (discriminator) {
            3 -> StateFlows.create(IdleState.IDLE)
            12 -> CountDownLatch(1)
            // On API 28 and above Api28Helper is chosen. Otherwise LegacyHelper is used.
            22 -> if (Build.VERSION.SDK_INT >= 28) Api28Helper() else LegacyHelper()
            // Discriminator 23 holds a Throttle built with 500L.
            23 -> Throttle(500L)
            else -> Region()
        }
    }

    /**
     * The target is the settings JSON file path inside filesDir that readCachedSettings later
     * opens. Nothing is created on disk here.
     */
    constructor(_state: ContextHolder) {
        _discriminator = 25
        _target = File(_state.filesDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Discriminator 15 wraps the starting flag in an AtomicBoolean, so the value can be read and
     * set atomically by whoever holds the target.
     */
    constructor(_shouldStop: Boolean) {
        _discriminator = 15
        _target = AtomicBoolean(_shouldStop)
    }

    /**
     * Picks a compat camera wrapper by SDK level. API 28+ passes null instead of a handler
     * wrapper, and Objects.requireNonNull throws NullPointerException there if the camera is null.
     * API 24–27 and older levels wrap the handler in HandlerWrapper.
     */
    constructor(_observer: CameraDevice, _handler: Handler) {
        _discriminator = 28
        val sdk = Build.VERSION.SDK_INT
        _target = when {
            sdk >= 28 -> CameraDeviceApi28(Objects.requireNonNull(_observer), null)
            sdk >= 24 -> CameraDeviceApi24(_observer, HandlerWrapper(_handler))
            else -> c_2(_observer, HandlerWrapper(_handler))
        }
    }

    /**
     * Used by onError when the discriminator is 19. Every step runs under the controller's lock,
     * so stopping the opener, reading the state and closing cannot interleave with other code that
     * takes that lock.
     */
    private fun handleOpenFailure(_checkFn: Throwable) {
        synchronized((_target as SessionController).lock) {
            (_target as SessionController).sessionOpener.stop()
            // The opener was stopped unconditionally just above. The session is closed only when
            // the state ordinal is 4, 5 or 6 and the failure is not a CancellationException. A
            // cancellation, or any other state, leaves the state untouched.
            val state = SessionStates.ordinalOf((_target as SessionController).state)
            if ((state == 4 || state == 5 || state == 6) && _checkFn !is CancellationException) {
                // Logs the failure together with the current state name before the session is
                // closed.
                Diagnostics.warn(
                    "CaptureSession",
                    "Opening session with fail " + SessionStates.nameOf((_target as SessionController).state),
                    _checkFn
                )
                (_target as SessionController).finishClose()
            }
        }
    }

    /**
     * Failure path for an asynchronous session step. Discriminator 19 treats the target as a
     * SessionController; every other value treats it as a SynchronizedSession.
     */
    override fun onError(_item: Throwable) {
        when (_discriminator) {
            19 -> handleOpenFailure(_item)
            else -> {
                // The failing session is finished and its callback notified before any of the
                // other sessions.
                val _importance = _target as SynchronizedSession
                _importance.finishClose()
                _importance.stateCallback.onSessionFinished()
                val _set: SessionRepository = _importance.repository
                // Sessions created before this one are closed as well
                for (session in _set.getCreatingSessions() as ArrayList<SynchronizedSession>) {
                    // Walks the creating sessions in their iteration order and stops at the
                    // failing one, so only sessions listed earlier are closed. If the failing
                    // session is not in the list, every creating session gets closed.
                    if (session === _importance) {
                        break
                    }
                    session.finishClose()
                    session.stateCallback.onSessionFinished()
                }
                // Removal happens under the repository lock. The walk above reads the list before
                // this lock is taken.
                synchronized(_set.lock) {
                    (_set.creatingSessions as LinkedHashSet<Any?>).remove(_importance)
                }
            }
        }
    }

    /**
     * Returns a new DataRepository on each call, wired from the tuple's four stores, its two
     * mappers and its scheduler. A tuple field of another type fails at its cast.
     */
    override fun create(): Any {
        val tuple = _target as ProviderTuple
        return DataRepository(
            tuple.primary as DataStore,
            tuple.secondary as DataStore,
            tuple.tertiary as DataStore,
            tuple.quaternary as DataStore,
            tuple.inputMapper as DataMapper,
            tuple.outputMapper as DataMapper,
            tuple.scheduler as TaskScheduler
        )
    }

    /**
     * Sends a card-recognition request to the wallet service as a one-way binder transaction. A
     * ReadyCallback holding the completion source travels with the request.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val connection = client as WalletConnection
        val source = completionSource as TaskCompletionSource<Any?>
        val request = _target as CardRecognitionRequest
        val bundle: Bundle = connection.getOptionsBundle()
        val callback = ReadyCallback(source, 1)
        try {
            val service: ServiceProxy = connection.getService() as WalletService
            val parcel = Parcel.obtain()
            // Binder parcels are read in the order they are written. The interface token must come
            // first, and the request, options bundle and callback binder must stay in this
            // sequence.
            parcel.writeInterfaceToken(service.descriptor)
            ParcelWriter.writeParcelable(parcel, request)
            ParcelWriter.writeParcelable(parcel, bundle)
            ParcelWriter.writeBinder(parcel, callback)
            // Uses a one-way transaction with code 24, so this call does not wait for a reply.
            service.transactOneWay(parcel, 24)
        } catch (e: RemoteException) {
            // A RemoteException is passed to r0.d with the tag and message. The completion source
            // is not touched in this method.
            r0.d("WalletClientImpl", "RemoteException during getPaymentCardRecognitionIntent", e)
        }
    }

    fun checkTarget() {
        _target as RangeState
    }

    /**
     * Opens the detail sheet for the clicked item through the NewsActivity presenter. If the
     * presenter is null, nothing happens.
     */
    override fun onItemClick(item: NewsItem) {
        val fragment: NewsFragment? = (_target as NewsActivity).presenter
        fragment?.openDetailSheet(item)
    }

    /**
     * Moves one page back on the controller's pager. The current item comes from the view
     * argument, but the page is set on controller.viewPager. For example, current item 3 leads to
     * setCurrentItem(2). The method returns true even when user input is disabled and no page
     * change happens.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        val controller = _target as PagerController
        val target = pager.currentItem - 1
        val viewPager = controller.viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(target)
        }
        return true
    }

    /**
     * Discriminator 9 handles a cinema picked in the billboard map search. Every other value
     * handles a pick in SelectCinemaActivity.
     */
    override fun onResult(item: Named) {
        when (_discriminator) {
            9 -> {
                // Each elvis return ends the method quietly with no change. This happens when
                // there is no presenter, when the cinema list has no value yet, or when no
                // cinema's name equals the picked name.
                val presenter: BillboardByCinemaFragment = (_target as BillboardByCinemaMapActivity).presenter ?: return
                val repository = presenter.viewModel
                val cinemas = repository.cinemas.value ?: return
                // Names are compared with ==, so with duplicate names the first cinema in list
                // order is chosen.
                val selected = cinemas.firstOrNull { (it as CinemaItem).name == item.name } as CinemaItem? ?: return
                repository.cinemaSearch.value = selected
                // The search query is emptied; its observer hides the results for a null query.
                repository.cinemaFilter.value = null
                // presenter.b is read again and null-checked separately before each of the three
                // view steps below. A null result skips only that step.
                val mapView = presenter.b as CompositeContract?
                if (mapView != null) {
                    val activity = mapView as BillboardByCinemaMapActivity
                    // Visibility 8 is View.GONE. The results list is hidden, the keyboard closed
                    // and the search text cleared, in that order.
                    activity.getBinding2().resultsRecycler.visibility = 8
                    ActivityUtils.hideKeyboard(activity)
                    val text: Editable? = activity.getBinding2().searchInput.getText()
                    text?.clear()
                }
                // The map camera moves only when the selected cinema has a location.
                val location: LatLng? = selected.getLocation()
                if (location != null) {
                    val locationView = presenter.b as CompositeContract?
                    if (locationView != null) {
                        val activity = locationView as BillboardByCinemaMapActivity
                        try {
                            // A null map controller skips the camera move but still allows the
                            // detail fragment to open.
                            val map: MapController? = activity.mapController
                            if (map != null) {
                                // The location is copied into a new LatLng before the update is
                                // built. The update's handle is written into a parcel from the
                                // delegate and sent with transact code 4.
                                val update: f_2 = CameraUpdates.forLatLng(LatLng(location.latitude, location.longitude))
                                try {
                                    val delegate: ServiceProxy = map.delegate as MapDelegate
                                    val handle = update.a as ObjectHandle
                                    val parcel = delegate.obtainData()
                                    ParcelHelper.writeInterface(parcel, handle)
                                    delegate.transact(parcel, 4)
                                } catch (e: RemoteException) {
                                    // A RemoteException is rethrown as LoaderException(23, e). The
                                    // NullPointerException catch below does not catch it, so it
                                    // leaves onResult and the detail fragment is not shown.
                                    throw LoaderException(23, e)
                                }
                            }
                        } catch (e: NullPointerException) {
                        }
                    }
                }
                // The detail fragment is pushed onto the back stack with a bottom-to-top
                // transition, whether or not the camera moved.
                val detailView = presenter.b as CompositeContract?
                if (detailView != null) {
                    showFragment(
                        (detailView as BillboardByCinemaMapActivity).supportFragmentManager,
                        BillboardByCinemaDetailFragment(), transitionType = TransitionType.BOTTON_TO_TOP, addToBackStack = true
                    )
                }
            }
            else -> {
                // Hides castSection (View.GONE) before updating the selector fragment.
                val activity = _target as SelectCinemaActivity
                // The picked cinema is set before the searched cinema is cleared.
                activity.viewBinding.castSection.visibility = 8
                (activity.presenter as CinemaSelectorFragment).selectCinema(item)
                (activity.presenter as CinemaSelectorFragment).selectCinemaByName(null)
            }
        }
    }

    /**
     * Font-loaded callback that sets the loaded typeface as the helper's collapsed typeface.
     */
    override fun apply(typeface: Typeface) {
        val helper = _target as CollapsingTextHelper
        helper.setCollapsedTypeface(typeface)
    }

    /**
     * Reads the flow's current value. It throws if the target is not the flow created for
     * discriminator 3 or if the value is not a VersionedState.
     */
    fun currentState(): VersionedState {
        return (_target as MutableStateFlow<Any?>).value as VersionedState
    }

    /**
     * Builds a new object on each call. For discriminator 26 it wraps the ConfigSource held by an
     * InstanceHolder in a SessionLifecycle. For any other value it wraps the SessionManager from a
     * SourceProvider in a SessionEvent.
     */
    override fun get(): Any {
        return when (_discriminator) {
            26 -> {
                val source = (_target as InstanceHolder).instance as ConfigSource
                SessionLifecycle(source)
            }
            else -> {
                val manager = (_target as SourceProvider<*>).get() as SessionManager
                SessionEvent(manager)
            }
        }
    }

    /**
     * Shrinks the drawing area by the four insets and moves the origin to the inner top-left. For
     * example, a 100x50 size with inset(10, 5, 20, 15) becomes 70x30, and the canvas is translated
     * by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = _target as DrawingContext
        val canvas = context.getCanvas()
        // The size Long holds the width float's bits in its high 32 bits and the height float's
        // bits in its low 32 bits.
        val width = Float.fromBits((context.getSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.getSize() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        // Repacks the new width and height in the same layout. The height is masked first so its
        // sign bits cannot spill into the width half.
        val packedSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // A NaN width or height also fails this test, because every comparison with NaN is false.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f &&
                Float.fromBits((packedSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            // This runs before setSize and translate, so those two steps are skipped when the
            // check fails.
            InlineChecks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(packedSize)
        canvas.translate(left, top)
    }

    fun noOp() {}

    /**
     * Returns null unless g5_2.D gives non-null values for all three keys: guid, then muid, then
     * sid. The timestamp comes from invoking the TimeSupplier target and converting the result to
     * Long.
     */
    override fun parse(json: JSONObject): DeviceFingerprint? {
        val guid = g5_2.D("guid", json)
        if (guid != null) {
            val muid = g5_2.D("muid", json)
            if (muid != null) {
                val sid = g5_2.D("sid", json)
                if (sid != null) {
                    return DeviceFingerprint(((_target as TimeSupplier).invoke() as Number).toLong(), guid, muid, sid)
                }
            }
        }
        return null
    }

    /**
     * Reads the cached settings file chosen by the ContextHolder constructor. It returns null when
     * the file is missing or when reading or parsing fails.
     */
    fun readCachedSettings(): JSONObject? {
        // 3 is Log.DEBUG and 2 is Log.VERBOSE, so these messages appear only when that level is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = _target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            // The whole file is read into one string before being parsed. Malformed JSON or an I/O
            // error lands in the catch below, which makes the method return null.
            stream = Diagnostics.wrapInputStream(settingsFile, FileInputStream(settingsFile))
            val content = StreamUtils.readFully(stream)
            return JSONObject(content)
        } catch (e: Exception) {
            r0.d("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // The finally block also runs on the early return for a missing file, when stream is
            // still null.
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return null
    }

    /**
     * Scales the canvas around a pivot. The pivot packs x in its high 32 bits and y in its low 32
     * bits. Translating to the pivot, scaling, and translating back keeps the pivot fixed. For
     * example, with pivot (10, 20) and scale 2, the point (11, 20) maps to (12, 20) while (10, 20)
     * stays in place.
     */
    fun scaleAroundPoint(pivot: Long, scaleX: Float, scaleY: Float) {
        val canvas = (_target as DrawingContext).getCanvas()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(yBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * onCanceled and onFailure count the latch down for any discriminator. onSuccess does so only
     * for 12. On a discriminator-12 instance, any of the three outcomes releases a thread waiting
     * on the latch.
     */
    override fun onCanceled() {
        (_target as CountDownLatch).countDown()
    }

    override fun onFailure(_item: Exception) {
        (_target as CountDownLatch).countDown()
    }

    /**
     * Success counts down only for discriminator 12. Every other instance ignores the result.
     */
    override fun onSuccess(_item: Any?) {
        when (_discriminator) {
            12 -> {
                (_target as CountDownLatch).countDown()
            }
            else -> {
            }
        }
    }

    fun translate(left: Float, top: Float) {
        (_target as DrawingContext).getCanvas().translate(left, top)
    }

    /**
     * Lock-free update of the discriminator-3 flow. It retries only when another thread changed
     * the value between the read and the compareAndSet.
     */
    fun updateState(newState: VersionedState) {
        val flow = _target as MutableStateFlow<Any?>
        var current: Any?
        var next: VersionedState
        // In a do-while loop, continue jumps straight to the condition. There next still equals
        // current, so compareAndSet(current, current) succeeds and the loop exits with the value
        // unchanged.
        do {
            current = flow.value
            next = current as VersionedState
            // Final and idle states are always replaced; progress only by a newer version
            if (next !is FinalState && next != IdleState.IDLE) {
                if (next !is ProgressState) {
                    if (next !is PendingState) {
                        // A current state that is neither final, idle, progress nor pending throws
                        // LoaderException(13).
                        throw LoaderException(13)
                    }
                    // A pending state is left as it is.
                    continue
                }
                // For example, with the current state at ProgressState version 3, a new state with
                // version 3 is dropped and one with version 4 replaces it.
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * Applies the drag to the selection with the given handle and adjustment. The handle mode
     * becomes Cursor when the resulting range is collapsed, and Selection otherwise.
     */
    fun updateHandleState(layout: TextLayout, offset: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment) {
        val controller = _target as SelectionController
        controller.setHandleMode(
            if (TextRanges.isCollapsed(
                    SelectionController.updateSelection(controller, layout, offset, isStartHandle, false, adjustment, false)
                )
            ) HandleMode.Cursor else HandleMode.Selection
        )
    }

    companion object {

        /**
         * Parses path text such as "M10,20L30,40z" into an ordered list of node objects. Numbers
         * are collected into the parser's FloatArray target, which must hold at least one element
         * and may be replaced by a larger array. Commands are matched case-sensitively. Upper case
         * gives absolute nodes and lower case gives relative ones.
         */
        @JvmStatic
        fun parsePathData(parser: TaggedDispatcher, data: String): ArrayList<Any> {
            val nodes = ArrayList<Any>()
            var end = data.length
            var index = 0
            // Trims characters whose code is at most a space, which covers spaces and control
            // characters, from both ends. Parsing then stays within index..end.
            while (index < end && data[index] <= ' ') index++
            while (end > index && data[end - 1] <= ' ') end--
            var count = 0
            // Each pass finds one command letter, reads its numbers into the buffer, and turns
            // them into nodes.
            while (index < end) {
                var command = '\u0000'
                var next = index
                // Find the next command letter; 'e' belongs to number exponents
                while (true) {
                    next = index + 1
                    command = data[index]
                    // ORing in 0x20 folds ASCII case, so the product test accepts any ASCII
                    // letter. Digits, signs, dots and commas between commands are skipped.
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // If no letter appears before the end, the command stays NUL and index moves
                    // to next, which ends the outer loop.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // Z and z take no numbers, so their number loop is skipped. The buffer keeps
                    // its old contents but the close branch never reads them.
                    if ((command.code or 0x20) != 122) {
                        // Every other command starts with an empty argument count.
                        count = 0
                        while (true) {
                            // Skips whitespace before each number.
                            if (next < end && data[next] <= ' ') {
                                next++
                                continue
                            }
                            // High 32 bits: end index, low 32 bits: float bits (NaN when no number)
                            var packed = 0L
                            run parse@{
                                // Reaching the end yields NaN, which stops the argument loop.
                                if (next == end) {
                                    packed = (next.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                } else {
                                    var current = data[next]
                                    // Only a leading '-' is treated as a sign.
                                    val negative = current == '-'
                                    var highBits = 0L
                                    var lowBits = 0L
                                    run number@{
                                        var start: Int
                                        if (negative) {
                                            start = next + 1
                                            if (start == end) {
                                                packed = (start.toLong() shl 32) or
                                                    (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                                return@parse
                                            }
                                            current = data[start]
                                            // Subtracting '0' wraps non-digits to large char
                                            // codes, so one comparison rejects anything outside
                                            // '0'..'9'. A '-' followed by neither a digit nor '.'
                                            // yields NaN, with the index just after the '-'.
                                            if ((current - '0').toChar() >= '\n' && current != '.') {
                                                highBits = start.toLong() shl 32
                                                lowBits = Float.NaN.toRawBits().toLong()
                                                return@number
                                            }
                                        } else {
                                            start = next
                                        }
                                        val totalLength = data.length
                                        var signBit = 0L
                                        var position = start
                                        var mantissa = 0L
                                        // Reads integer digits into mantissa. For "12.5" this
                                        // gives mantissa 12, with position at the '.'.
                                        while (position != end) {
                                            val digit = current - '0'
                                            if (digit.toChar() >= '\n') {
                                                break
                                            }
                                            mantissa = mantissa * 10L + digit
                                            current = if (++position < totalLength) data[position] else '\u0000'
                                        }
                                        // At this point digitCount counts the integer digits only.
                                        // The fraction step below adds the fraction digits.
                                        var digitCount = position - start
                                        var fractionEnd: Int
                                        val fractionStart: Int
                                        var exponent: Int
                                        if (position != end && current == '.') {
                                            fractionStart = position + 1
                                            fractionEnd = fractionStart
                                            // Reads four fraction digits at once
                                            while (end - fractionEnd >= 4) {
                                                // Packs four consecutive UTF-16 chars into one Long,
                                                // one per 16-bit lane. The masked check gives -1 if
                                                // any of the four is not a digit. Otherwise one
                                                // multiply and a shift combine them into a
                                                // four-digit value.
                                                val chunk = data[fractionEnd].code.toLong() or
                                                    (data[fractionEnd + 1].code.toLong() shl 16) or
                                                    (data[fractionEnd + 2].code.toLong() shl 32) or
                                                    (data[fractionEnd + 3].code.toLong() shl 48)
                                                val shifted = chunk - 13511005043687472L
                                                val fourDigits: Int =
                                                    if ((((chunk + 19703549022044230L) or shifted) and
                                                            0x7f007f007f007fL.inv()) != 0L
                                                    ) {
                                                        -1
                                                    } else {
                                                        ((shifted * 281475406208040961L) ushr 48).toInt()
                                                    }
                                                if (fourDigits < 0) {
                                                    break
                                                }
                                                // For example, "1.2345" takes mantissa from 1 to
                                                // 12345 in one step.
                                                mantissa = mantissa * 10000L + fourDigits
                                                fractionEnd += 4
                                            }
                                            // The remaining fewer-than-four digits, or those after
                                            // a non-digit chunk, are read one at a time.
                                            current = if (fractionEnd < totalLength) data[fractionEnd] else '\u0000'
                                            while (fractionEnd != end) {
                                                val digit = current - '0'
                                                if (digit.toChar() >= '\n') {
                                                    break
                                                }
                                                mantissa = mantissa * 10L + digit
                                                if (++fractionEnd < totalLength) {
                                                    current = data[fractionEnd]
                                                    continue
                                                }
                                                current = '\u0000'
                                            }
                                            // The exponent becomes minus the number of fraction
                                            // digits, and digitCount grows by the same count. For
                                            // "12.5" this gives mantissa 125, exponent -1 and
                                            // digitCount 3.
                                            exponent = fractionStart - fractionEnd
                                            digitCount -= exponent
                                        } else {
                                            fractionEnd = position
                                            fractionStart = fractionEnd
                                            exponent = 0
                                        }
                                        var floatBits: Int
                                        // No digits at all, as with a bare "." or a command
                                        // letter, gives NaN at fractionEnd. The outer loop then
                                        // resumes at that character.
                                        if (digitCount == 0) {
                                            highBits = fractionEnd.toLong() shl 32
                                            floatBits = Float.NaN.toRawBits()
                                        } else {
                                            var exponentEnd: Int
                                            var explicitExponent: Int
                                            // An 'e' or 'E' after the digits starts an exponent
                                            // with an optional sign.
                                            if ((current.code or 0x20) == 101) {
                                                exponentEnd = fractionEnd + 1
                                                val sign = if (exponentEnd < totalLength) data[exponentEnd] else '\u0000'
                                                val negativeExponent = sign == '-'
                                                if (negativeExponent || sign == '+') {
                                                    exponentEnd = fractionEnd + 2
                                                }
                                                var exponentChar = if (exponentEnd < totalLength) data[exponentEnd].code else 0
                                                explicitExponent = 0
                                                while (exponentEnd != end) {
                                                    exponentChar -= 48
                                                    if (exponentChar.toChar() >= '\n') {
                                                        break
                                                    }
                                                    // Accumulation stops once the exponent reaches 1024,
                                                    // so "1e99999" cannot overflow Int. The huge
                                                    // exponent then falls back to String.toFloat.
                                                    if (explicitExponent < 1024) {
                                                        explicitExponent = explicitExponent * 10 + exponentChar
                                                    }
                                                    exponentChar =
                                                        if (++exponentEnd < totalLength) data[exponentEnd].code else 0
                                                }
                                                if (negativeExponent) {
                                                    explicitExponent = -explicitExponent
                                                }
                                                exponent += explicitExponent
                                            } else {
                                                exponentEnd = fractionEnd
                                                explicitExponent = 0
                                            }
                                            var truncated: Boolean
                                            // Only more than 19 digits can exceed the Long
                                            // mantissa. Leading zeros and dots are discounted
                                            // first, so "0.000…" prefixes don't force this path.
                                            if (digitCount > 19) {
                                                var skipChar = data[start]
                                                var skipIndex = start
                                                while (skipIndex != end && (skipChar == '0' || skipChar == '.')) {
                                                    if (skipChar == '0') {
                                                        digitCount--
                                                    }
                                                    skipIndex++
                                                    skipChar = if (skipIndex < totalLength) data[skipIndex] else '\u0000'
                                                }
                                                if (digitCount > 19) {
                                                    // Keep only as many digits as fit below 10^18
                                                    var digitChar = data[start]
                                                    mantissa = 0L
                                                    // Rebuilds the mantissa digit by digit. The loop
                                                    // stops when the 10^18 bound is reached.
                                                    while (start != position &&
                                                        (mantissa xor Long.MIN_VALUE) < -8223372036854775808L
                                                    ) {
                                                        mantissa = mantissa * 10L + (digitChar - '0')
                                                        start++
                                                        digitChar = if (start < totalLength) data[start] else '\u0000'
                                                    }
                                                    // If the bound was reached inside the integer part,
                                                    // each integer digit not read adds one to the
                                                    // exponent.
                                                    if ((mantissa xor Long.MIN_VALUE) >= -8223372036854775808L) {
                                                        exponent = position - start + explicitExponent
                                                    } else {
                                                        // Otherwise fraction digits are added until the
                                                        // bound, and the exponent counts only the fraction
                                                        // digits that were consumed.
                                                        var fractionChar = data[fractionStart]
                                                        var fractionIndex = fractionStart
                                                        while (fractionIndex != fractionEnd &&
                                                            (mantissa xor Long.MIN_VALUE) < -8223372036854775808L
                                                        ) {
                                                            mantissa = mantissa * 10L + (fractionChar - '0')
                                                            fractionIndex++
                                                            fractionChar =
                                                                if (fractionIndex < totalLength) data[fractionIndex] else '\u0000'
                                                        }
                                                        exponent = fractionStart - fractionIndex + explicitExponent
                                                    }
                                                    // A truncated mantissa is never used on the quick
                                                    // path below.
                                                    truncated = true
                                                } else {
                                                    truncated = false
                                                }
                                            } else {
                                                truncated = false
                                            }
                                            // Quick path: a small decimal exponent, all digits
                                            // kept, and a mantissa within the unsigned bound. The
                                            // value is one float multiply or divide by a tabled
                                            // power of ten. For "12.5", 125 is divided by
                                            // POWERS_OF_TEN[1].
                                            if (-10 <= exponent && exponent < 11 && !truncated &&
                                                (mantissa xor Long.MIN_VALUE) <= -9223372036837998592L
                                            ) {
                                                val value = mantissa.toFloat()
                                                val powers = FloatTables.POWERS_OF_TEN
                                                var result = if (exponent < 0) {
                                                    value / powers[-exponent]
                                                } else {
                                                    value * powers[exponent]
                                                }
                                                if (negative) {
                                                    result = -result
                                                }
                                                // Parsing resumes after the exponent, or after the
                                                // digits when there was no exponent.
                                                highBits = exponentEnd.toLong() shl 32
                                                floatBits = result.toRawBits()
                                            } else if (mantissa == 0L) {
                                                highBits = exponentEnd.toLong() shl 32
                                                floatBits = (if (negative) -0.0f else 0.0f).toRawBits()
                                            } else if (-126 <= exponent && exponent < 128) {
                                                // 64x64 bit multiplication with the tabled power of ten
                                                val factor = FloatTables.MANTISSA_64[exponent + 325]
                                                val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                                // Shifts the mantissa left until its top bit is set,
                                                // so the product uses the full 64 bits.
                                                val normalized = mantissa shl leadingZeros
                                                val normalizedLow = normalized and 0xffffffffL
                                                val normalizedHigh = normalized ushr 32
                                                val factorLow = factor and 0xffffffffL
                                                val factorHigh = factor ushr 32
                                                val cross = factorHigh * normalizedLow
                                                // Builds the high 64 bits of the 128-bit product
                                                // from 32-bit halves. The bits below the 64th are
                                                // dropped.
                                                val product = normalizedHigh * factorHigh +
                                                    ((normalizedHigh * factorLow + ((normalizedLow * factorLow) ushr 32) +
                                                        (cross and 0xffffffffL)) ushr 32) +
                                                    (cross ushr 32)
                                                val upperBit = (product ushr 63).toInt()
                                                // The top product bit decides whether to shift by 9
                                                // or 10. leading records that difference so the
                                                // exponent below stays matched.
                                                val shiftedProduct = product ushr (upperBit + 9)
                                                var leading = leadingZeros + (upperBit xor 1)
                                                val lowProductBits = product and 0x1ffL
                                                // If the nine discarded bits are all ones, or all
                                                // zeros with the kept bits at a halfway pattern, the
                                                // truncated product cannot settle the rounding. The
                                                // text is then parsed with String.toFloat instead.
                                                if (lowProductBits != 511L &&
                                                    (lowProductBits != 0L || (shiftedProduct and 3L) != 1L)
                                                ) {
                                                    var rounded = (shiftedProduct + 1L) ushr 1
                                                    // If rounding carries past the significand width,
                                                    // the binary exponent goes up by one and the
                                                    // significand is reset.
                                                    if (rounded >= 9007199254740992L) {
                                                        leading--
                                                        rounded = 4503599627370496L
                                                    }
                                                    // Clears bit 52, the implicit leading one, which
                                                    // IEEE-754 doubles do not store.
                                                    val significand = rounded and 0x10000000000000L.inv()
                                                    // Estimates the binary exponent from the decimal one
                                                    // with a fixed-point multiply. It then adds the
                                                    // offsets and subtracts the normalization shift.
                                                    val biasedExponent =
                                                        ((exponent * 217706L) shr 16) + 1024 + 63 - leading
                                                    // A biased exponent outside 1..2046 would be
                                                    // subnormal or infinite, so that case also falls
                                                    // back to parsing the text.
                                                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                        val bits = (biasedExponent shl 52) or significand
                                                        if (negative) {
                                                            signBit = Long.MIN_VALUE
                                                        }
                                                        val result =
                                                            java.lang.Double.longBitsToDouble(bits or signBit).toFloat()
                                                        highBits = exponentEnd.toLong() shl 32
                                                        floatBits = result.toRawBits()
                                                    } else {
                                                        // The fallback parses the exact span from next, so a
                                                        // leading '-' is included.
                                                        val text = data.substring(next, exponentEnd)
                                                        val parsed = text.toFloat()
                                                        highBits = exponentEnd.toLong() shl 32
                                                        floatBits = parsed.toRawBits()
                                                    }
                                                } else {
                                                    val text = data.substring(next, exponentEnd)
                                                    val parsed = text.toFloat()
                                                    highBits = exponentEnd.toLong() shl 32
                                                    floatBits = parsed.toRawBits()
                                                }
                                            } else {
                                                val text = data.substring(next, exponentEnd)
                                                val parsed = text.toFloat()
                                                highBits = exponentEnd.toLong() shl 32
                                                floatBits = parsed.toRawBits()
                                            }
                                        }
                                        lowBits = floatBits.toLong()
                                    }
                                    // The end index goes in the high half and the float bits in
                                    // the low half, with the low half masked so a negative int
                                    // cannot fill the high bits.
                                    packed = highBits or (lowBits and 0xffffffffL)
                                }
                            }
                            // Resumes after the number. For NaN this is where the failed number
                            // started, often the next command letter.
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                // Stores the value and then grows the buffer early whenever it
                                // becomes full, so the next write always fits. For example, with
                                // size 2, the second value sets count to 2 and the buffer is
                                // replaced by a copy of size 4.
                                val buffer = parser._target as FloatArray
                                val newCount = count + 1
                                buffer[count] = value
                                if (newCount >= buffer.size) {
                                    val grown = FloatArray(newCount * 2)
                                    // The parser keeps the larger buffer, so later calls start
                                    // with that capacity.
                                    parser._target = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = newCount
                            }
                            // Skips any run of commas. A NaN, or reaching the end, finishes this
                            // command's numbers.
                            while (next < end && data[next] == ',') next++
                            if (next >= end || value.isNaN()) {
                                break
                            }
                        }
                    }
                    // Reads _target again because growth above may have replaced the array.
                    val buffer = parser._target as FloatArray
                    var pairIndex = 2
                    // Each command consumes its numbers in fixed-size groups. Numbers left over
                    // after the last full group are dropped. Any letter not listed, such as 'B',
                    // throws IllegalArgumentException.
                    when (command) {
                        'A' -> {
                            // Arc groups hold 7 numbers, and the 4th and 5th become flags that are
                            // true for any nonzero value.
                            for (i in 0..count - 7 step 7) {
                                nodes.add(
                                    ArcToNode(
                                        buffer[i], buffer[i + 1], buffer[i + 2],
                                        buffer[i + 3].compareTo(0.0f) != 0, buffer[i + 4].compareTo(0.0f) != 0,
                                        buffer[i + 5], buffer[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..count - 6 step 6) {
                                nodes.add(
                                    CurveToNode(
                                        buffer[i], buffer[i + 1], buffer[i + 2],
                                        buffer[i + 3], buffer[i + 4], buffer[i + 5]
                                    )
                                )
                            }
                        }
                        'H' -> {
                            for (i in 0..count - 1) {
                                nodes.add(HorizontalToNode(buffer[i]))
                            }
                        }
                        'L' -> {
                            // For example, 'L' with 5 numbers makes two LineToNodes from indices 0
                            // and 2 and drops the fifth number.
                            for (i in 0..count - 2 step 2) {
                                nodes.add(LineToNode(buffer[i], buffer[i + 1]))
                            }
                        }
                        'M' -> {
                            // Following the SVG rule, extra pairs after the first become LineTo.
                            // For example, "M1 2 3 4" gives MoveTo(1,2) and then LineTo(3,4). A
                            // single number produces no node.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(MoveToNode(buffer[0], buffer[1]))
                                while (pairIndex <= last) {
                                    nodes.add(LineToNode(buffer[pairIndex], buffer[pairIndex + 1]))
                                    pairIndex += 2
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(QuadToNode(buffer[i], buffer[i + 1], buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(ReflectiveCurveToNode(buffer[i], buffer[i + 1], buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(ReflectiveQuadToNode(buffer[i], buffer[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..count - 1) {
                                nodes.add(VerticalToNode(buffer[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Both cases of the close command add the same shared CloseNode.
                            nodes.add(CloseNode.CLOSE)
                        }
                        'a' -> {
                            for (i in 0..count - 7 step 7) {
                                nodes.add(
                                    RelativeArcToNode(
                                        buffer[i], buffer[i + 1], buffer[i + 2],
                                        buffer[i + 3].compareTo(0.0f) != 0, buffer[i + 4].compareTo(0.0f) != 0,
                                        buffer[i + 5], buffer[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..count - 6 step 6) {
                                nodes.add(
                                    RelativeCurveToNode(
                                        buffer[i], buffer[i + 1], buffer[i + 2],
                                        buffer[i + 3], buffer[i + 4], buffer[i + 5]
                                    )
                                )
                            }
                        }
                        'h' -> {
                            for (i in 0..count - 1) {
                                nodes.add(RelativeHorizontalToNode(buffer[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(RelativeLineToNode(buffer[i], buffer[i + 1]))
                            }
                        }
                        'm' -> {
                            // Extra pairs after a relative move become relative line nodes.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(RelativeMoveToNode(buffer[0], buffer[1]))
                                while (pairIndex <= last) {
                                    nodes.add(RelativeLineToNode(buffer[pairIndex], buffer[pairIndex + 1]))
                                    pairIndex += 2
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(RelativeQuadToNode(buffer[i], buffer[i + 1], buffer[i + 2], buffer[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(
                                    RelativeReflectiveCurveToNode(buffer[i], buffer[i + 1], buffer[i + 2], buffer[i + 3])
                                )
                            }
                        }
                        't' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(RelativeReflectiveQuadToNode(buffer[i], buffer[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..count - 1) {
                                nodes.add(RelativeVerticalToNode(buffer[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // The next command search starts where number parsing stopped.
                    index = next
                } else {
                    // No letter was found, so next is at or past end and the loop ends.
                    index = next
                }
            }
            // Returns the nodes in the order their commands appear. Text without any command
            // letter gives an empty list.
            return nodes
        }
    }
}
