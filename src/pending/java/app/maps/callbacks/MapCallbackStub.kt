/*
 * Handles incoming binder transactions from the Maps service for a cinema map screen, acting as a
 * marker-click listener or as a map-ready callback depending on which constructor built it. Both
 * paths read one strong binder from the data parcel, reject any leftover bytes, then drive the
 * BillboardByCinemaMapActivity reached through target. The map-ready path styles the map, stores a
 * DelegateHolder on the activity, starts a CinemaSuspendLambda on the shared dispatcher pool,
 * moves the camera to the default location, sends a UI-settings call and finally registers a new
 * kind-0 stub, so later marker taps come back through the other branch. Every RemoteException is
 * rethrown as LoaderException.
 */
package app.maps.callbacks

import android.content.res.Resources
import android.os.BadParcelableException
import android.os.Parcel
import android.os.RemoteException
import app.billboard4.BillboardByCinemaDetailFragment
import app.cinema.ui.CinemaSuspendLambda
import app.shared.CompositeContract
import app.dispatch.LoaderException
import app.imaging.DelegateHolder
import app.listeners.ListenerHolder
import app.ui.fragments.showFragment
import app.ui.util.TransitionType
import app.ui3.AppUiUtils
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.wrappers.TypedWrapper
import binder.BinderStub
import checks.Checks
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.google.android.gms.maps.model.LatLng
import coroutines.DispatcherPool
import coroutines.launchTask
import coroutines.scopeOf
import mapdelegates.GoogleMapDelegateProxy
import mapdelegates.UiSettingsDelegateProxy
import mapmodel.MarkerDelegate
import mapmodel.MarkerDelegateProxy
import mapmodel.ParcelWriter
import mapstyle.MapStyle
import objectwrap.RemoteObject
import objectwrap.RemoteObjectStub
import remote.RemoteProxy
import strings.TextJoin

/**
 * Binder stub serving either the map's marker-click listener (kind 0)
 * or its map-ready callback (kind 1).
 */
class MapCallbackStub : BinderStub {

    /**
     * Set to 0 by the marker-click constructor and 1 by the map-ready one, and never changed
     * afterwards; it alone selects the branch in dispatchTransaction.
     */
    val kind: Int
    /**
     * Cast back to ListenerHolder or MapReadyCallback according to kind, so kind and the stored
     * type must always match.
     */
    val target: Any

    /**
     * The holder's target must be a BillboardByCinemaMapActivity, or the cast during dispatch
     * throws ClassCastException.
     */
    constructor(callback: ListenerHolder) : super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 1) {
        kind = 0
        target = callback
    }

    /**
     * The callback itself is cast to BillboardByCinemaMapActivity during dispatch, so it must be
     * that activity.
     */
    constructor(callback: MapReadyCallback) : super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1) {
        kind = 1
        target = callback
    }


    /**
     * Only transaction code 1 is handled in either kind. The reply starts with a no-exception
     * header, and the marker path then appends an int result.
     */
    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {

        when (kind) {
            0 -> {

                if (code == 1) {
                    val binder = data.readStrongBinder()
                    // Uses the in-process object when queryLocalInterface returns a
                    // MarkerDelegate, otherwise wraps the binder in a proxy.
                    val marker: MarkerDelegate? = if (binder == null) {
                        null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                        if (local is MarkerDelegate) {
                            local
                        } else {
                            MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3)
                        }
                    }
                    // dataAvail counts the bytes left after the binder was read; if, say, 4
                    // remain, BadParcelableException is thrown with 4 appended to the message.
                    val unread = data.dataAvail()
                    if (unread > 0) {
                        throw BadParcelableException(TextJoin.withPrefix(unread, "Parcel data not fully consumed, unread size: "))
                    }
                    Checks.notNull(marker)

                    val context = (target as ListenerHolder).target
                    val activity = (context as BillboardByCinemaMapActivity)
                    val presenter = activity.presenter
                    // Without a presenter the click is still answered with true, but nothing else
                    // happens.
                    if (presenter != null) {
                        val position: LatLng
                        try {
                            // The marker position comes from a synchronous round trip using
                            // transaction 4. The reply begins with an int flag, where 0 means no
                            // LatLng follows; in that case read is null and the !! throws
                            // NullPointerException after the result has been recycled.
                            val markerProxy: RemoteProxy = marker as MarkerDelegateProxy
                            val result = markerProxy.transactForReply(markerProxy.obtainRequest(), 4)
                            val read = if (result.readInt() == 0) null else LatLng.CREATOR.createFromParcel(result)
                            result.recycle()
                            position = read!!
                        } catch (e: RemoteException) {
                            throw LoaderException(23, e)
                        }
                        Analytics.logEvent(AnalyticsClickEvent.CLICK_CINEMAS_MAP_ANNOTATION, AnalyticsAction.SECTION,
                            status = EventStatus.CINEMAS_MAP_ANNOTATION
                        )
                        val viewModel = presenter.viewModel
                        // Matching relies on LatLng equality, so only a cinema whose location
                        // equals the marker's exact coordinates is chosen. A null list or no match
                        // leaves cinemaSearch unchanged and shows no fragment.
                        val selectedCinemaValue = viewModel.getSelectedCinemas()?.find { cinema ->
                            cinema.location == position
                        }

                        if (selectedCinemaValue != null) {
                            // The selection is stored in the view model before the detail fragment
                            // opens. The fragment slides bottom to top and goes on the back stack,
                            // so Back closes it.
                            viewModel.cinemaSearch.value = selectedCinemaValue

                            val ctx = presenter.view as CompositeContract?
                            if (ctx != null) {
                                val fragManager = (ctx as BillboardByCinemaMapActivity).supportFragmentManager
                                fragManager.showFragment(BillboardByCinemaDetailFragment(),
                                    transition = TransitionType.BOTTON_TO_TOP, addToBackStack = true)
                            }
                        }
                    }

                    reply.writeNoException()
                    reply.writeInt(1) // true
                    return true
                }
            }

            else -> {

                if (code == 1) {
                    val binder = data.readStrongBinder()
                    val mapDelegate: GoogleMapDelegateProxy? = if (binder == null) {
                        null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                        if (local is GoogleMapDelegateProxy) {
                            local
                        } else {
                            GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3)
                        }
                    }
                    val unread = data.dataAvail()
                    if (unread > 0) {
                        throw BadParcelableException(TextJoin.withPrefix(unread, "Parcel data not fully consumed, unread size: "))
                    }

                    // If the service sent a null binder, mapDelegate is null and the cast on the
                    // next line throws.
                    val mapController = DelegateHolder(mapDelegate)

                    val activity = (target as MapReadyCallback) as BillboardByCinemaMapActivity
                    val mapProxy: RemoteProxy = mapController.delegate as GoogleMapDelegateProxy

                    // Only Resources.NotFoundException from loading the style is swallowed. A
                    // LoaderException raised inside still propagates, because the outer catch does
                    // not match it.
                    try {
                        val style = MapStyle.fromContext(activity)
                        try {
                            val request = mapProxy.obtainRequest()
                            ParcelWriter.writeParcelable(request, style)
                            val result = mapProxy.transactForReply(request, 91)
                            // The int in the reply is read and discarded before the parcel is
                            // recycled.
                            result.readInt()
                            result.recycle()
                        } catch (e: RemoteException) {
                            throw LoaderException(23, e)
                        }
                    } catch (e: Resources.NotFoundException) {
                        // style resource not found; the map goes on without it
                    }

                    // This must be stored before the steps below, because each of them re-reads
                    // activity.mapController and skips its work when the value is null.
                    activity.mapController = mapController

                    try {
                        val request = mapProxy.obtainRequest()
                        // Four ints, 0, 50, 0 and 0, are sent with transaction 39 and no reply is
                        // read. The parcel is positional, so their order must be kept.
                        request.writeInt(0)
                        request.writeInt(50)
                        request.writeInt(0)
                        request.writeInt(0)
                        mapProxy.transactNoReply(request, 39)
                    } catch (e: RemoteException) {
                        throw LoaderException(23, e)
                    }

                    val presenter = activity.presenter
                    if (presenter != null) {
                        val viewModel = presenter.viewModel
                        // The task is launched and not awaited, so the camera, settings and
                        // listener steps below run without waiting for it.
                        scopeOf(DispatcherPool.shared).launchTask(
                            block = CinemaSuspendLambda(viewModel, presenter, null, 10)
                        )
                    }

                    val cameraMap = activity.mapController
                    if (cameraMap != null) {
                        val location = activity.defaultLocation
                        // A null defaultLocation fails here with the given message before any
                        // remote call is made.
                        Checks.notNullWithMessage(location, "latLng must not be null")
                        val cameraUpdateMJ: RemoteObject
                        try {
                            val factory = AppUiUtils.cameraUpdateFactory
                            // AppUiUtils.cameraUpdateFactory must have been set before the map
                            // becomes ready.
                            Checks.notNullWithMessage(factory, "CameraUpdateFactory is not initialized")
                            val request = factory.obtainRequest()
                            ParcelWriter.writeParcelable(request, location)
                            val result = factory.transactForReply(request, 8)
                            // Transaction 8 on the factory returns a binder built from the
                            // location. It is wrapped as a RemoteObject and then sent to the map
                            // with transaction 4.
                            cameraUpdateMJ = RemoteObjectStub.fromBinder(result.readStrongBinder())
                            result.recycle()
                            Checks.notNull(cameraUpdateMJ)
                        } catch (e: RemoteException) {
                            throw LoaderException(23, e)
                        }
                        try {
                            val cameraProxy: RemoteProxy = cameraMap.delegate as GoogleMapDelegateProxy
                            val request = cameraProxy.obtainRequest()
                            ParcelWriter.writeBinder(request, cameraUpdateMJ)
                            cameraProxy.transactNoReply(request, 4)
                        } catch (e: RemoteException) {
                            throw LoaderException(23, e)
                        }
                    }

                    val settingsMap = activity.mapController
                    if (settingsMap != null) {
                        val uiSettings: TypedWrapper?
                        try {
                            // The UI-settings delegate is fetched with transaction 25 only when
                            // the holder's cache is empty, and the result is stored there. Later
                            // map-ready calls on the same holder reuse the cache, and a null
                            // binder still caches a wrapper around null.
                            if ((settingsMap.cache as TypedWrapper?) == null) {
                                val settingsMapProxy: RemoteProxy = settingsMap.delegate as GoogleMapDelegateProxy
                                val result = settingsMapProxy.transactForReply(settingsMapProxy.obtainRequest(), 25)
                                val settingsBinder = result.readStrongBinder()
                                var settingsDelegate: UiSettingsDelegateProxy? = null
                                if (settingsBinder != null) {
                                    val local = settingsBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                                    settingsDelegate = if (local is UiSettingsDelegateProxy) {
                                        local
                                    } else {
                                        UiSettingsDelegateProxy(settingsBinder,
                                            "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3)
                                    }
                                }
                                result.recycle()
                                settingsMap.cache = TypedWrapper(settingsDelegate, 14)
                            }
                            uiSettings = settingsMap.cache as TypedWrapper?
                        } catch (e: RemoteException) {
                            throw LoaderException(23, e)
                        }
                        if (uiSettings != null) {
                            try {
                                // Sends a single int 0 to the settings delegate with transaction
                                // 3.
                                val settingsProxy: RemoteProxy = uiSettings.wrapped as UiSettingsDelegateProxy
                                val request = settingsProxy.obtainRequest()
                                request.writeInt(0)
                                settingsProxy.transactNoReply(request, 3)
                            } catch (e: RemoteException) {
                                throw LoaderException(23, e)
                            }
                        }
                    }

                    val listenerMap = activity.mapController
                    if (listenerMap != null) {
                        // A fresh kind-0 MapCallbackStub wrapping the activity is registered on
                        // the map with transaction 30. Marker taps then arrive as code 1 in the
                        // first branch of this method.
                        val activityMJ = ListenerHolder(activity, 16)
                        val listenerProxy: RemoteProxy = listenerMap.delegate as GoogleMapDelegateProxy
                        try {
                            val stub = MapCallbackStub(activityMJ)
                            val request = listenerProxy.obtainRequest()
                            ParcelWriter.writeBinder(request, stub)
                            listenerProxy.transactNoReply(request, 30)
                        } catch (e: RemoteException) {
                            throw LoaderException(23, e)
                        }
                    }

                    // The map-ready reply carries only the no-exception header, with no result
                    // value.
                    reply.writeNoException()
                    return true
                }
            }
        }
        // Reached for any code other than 1 in either kind.
        return false
    }
}
