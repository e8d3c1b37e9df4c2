/*
 * Gathers many single-method callback implementations together with static helpers for analytics,
 * networking and view models. The companion logs app events through several optional pipelines,
 * each guarded by `CrashGuard` and feature flags. It also reads the install referrer, schedules a
 * daily background task and maps payment selections to analytics names. Beyond that it builds API
 * URLs, request parameter maps and `ViewModelProvider`s. The instance methods mostly return fixed
 * values, do nothing or pass a call straight through, apart from a few with real work. Those build
 * an upload schedule with per-priority timings, parse a profile response into the current profile,
 * and attach a `ByteBuffer` to media readers.
 */
package app.payments2

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.c1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ara.AraTriggers
import app.events.ToggleCallbacks
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.stripe.android.paymentsheet.analytics.EventReporter
import app.core.ComponentHolder
import events.AppKey
import events.EventQueue
import events.EventsState
import events.LoggedEvent
import events.OperationalParams
import executors.TaskRunner
import factories.ViewModelOf
import app.flags.FlagProvider
import app.crash2.CrashGuard
import iap.PurchaseLogging
import inject.InstanceProvider
import install.ReferrerCallback
import io.sentry.android.core.r0
import io.sentry.hints.i_2
import io.sentry.s4_2
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.LogWriter
import media.ByteBufferDataSource
import media.CodedException
import media.DrawableResource
import media.MediaInitializer
import ondevice.OnDeviceProcessing
import ondevice.SendEventTask
import options.DecodeOptions
import org.json.JSONException
import org.json.JSONObject
import paca.PacaProcessing
import params.ParamsHelper
import platform.FeatureChecks
import platform.FeatureFlag
import platform.FlagsHolder
import platform.SdkLogger
import priority.UploadPriority
import referrer.ReferrerClient
import registry.ComponentSpec
import registry.RegistrarProcessor
import resources.ResourceHandle
import scheduling.PriorityConfig
import scheduling.SchedulingFlag
import scheduling.UploadSchedule
import sdk.GraphMeCallback
import sdk.LogCategory
import sdk.ProfileHolder
import sdk.SdkContext
import sdk.SdkException
import sdk.UserProfile
import sdk.UserSettings
import selection.GooglePaySelected
import selection.LinkInlineSelected
import selection.LinkSelected
import selection.NewCustomSelected
import selection.NewGenericSelected
import selection.NewPaymentSelected
import selection.SavedSelected
import selection.SelectedPayment
import selection.ShopPaySelected
import state.StateValue
import suppliers.ValueSupplier
import tasks.PendingTask
import app.transcode.Transcoder
import util.Helpers
import vector.VectorImage
import wrappers.ComponentFactoryWrapper
import wrappers.MergedRunnable

class AppInitializer : MediaInitializer, TaskRunner, ValueSupplier, InstanceProvider, ToggleCallbacks, Transcoder,
    RegistrarProcessor, io.sentry.clientreport.f_2, io.sentry.util.runtime.b_2, GraphMeCallback, FlagsHolder,
    FlagProvider, ViewModelOf {

    companion object {
        /**
         * Shared reference that can be assigned from anywhere and stays null until something sets
         * it.
         */
        @JvmField
        var instance: AppInitializer? = null

        /**
         * Created eagerly and independent of `secondary`. Both have no state of their own, so they
         * behave alike.
         */
        @JvmField
        val primary = AppInitializer()

        @JvmField
        val secondary = AppInitializer()

        /**
         * Formats with `Locale.ENGLISH` so numbers in the path do not pick up the device locale's
         * digits or separators. The result is then prefixed by `apiUrl`, so `("customers/%s",
         * "c1")` becomes the base followed by "customers/c1".
         */
        @JvmStatic
        fun formatApiUrl(format: String, vararg args: Any?): String {
            val locale = Locale.ENGLISH
            return apiUrl(String.format(locale, format, *args))
        }

        /**
         * Returns 1 while `CrashGuard` is not tracking `EventsState` and 0 once it is. The check
         * runs under the `EventsState` lock.
         */
        @JvmStatic
        fun loggerState(): Int {
            return synchronized(EventsState.getLock()) {
                if (!CrashGuard.isTracked(EventsState::class.java)) 1 else 0
            }
        }

        /**
         * Starts a referrer lookup only while the "is_referrer_updated" preference is false.
         * Whatever happens, it returns the stored "install_referrer" string, or null when nothing
         * has been stored.
         */
        @JvmStatic
        fun installReferrer(): String? {
            val callback = i_2(25)
            if (!SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)) {
                val context: Context = SdkContext.applicationContext()
                val client = ReferrerClient(context)
                val listener = ReferrerCallback(27, client, callback)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // The referrer lookup is best effort.
                }
            }
            // Read after starting the connection, so the result is whatever the preferences hold
            // at that moment.
            return SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        /**
         * Creates the single-thread executor at most once and then schedules the task every 86400
         * seconds (24 hours) with no initial delay.
         */
        @JvmStatic
        fun scheduleDailyTask() {
            synchronized(EventsState.getLock()) {
                // A later call returns here, so the task is never scheduled twice on the same
                // executor.
                if (EventsState.executor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                // The executor is stored only while `EventsState` is untracked. If storing is
                // skipped or fails, `checkNotNull` below throws `IllegalStateException`.
                if (!CrashGuard.isTracked(EventsState::class.java)) {
                    try {
                        EventsState.backgroundExecutor = executor
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(e, EventsState::class.java)
                    }
                }
            }
            val task = MergedRunnable(13)
            val executor = checkNotNull(EventsState.executor())
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        /**
         * Maps a selection type to its analytics label. Link and inline Link give "link", the
         * three new-payment types give "newpm", and null gives "unknown". Any other type throws
         * `CodedException(13)`.
         */
        @JvmStatic
        fun analyticsValue(selection: SelectedPayment?): String {
            if (selection is GooglePaySelected) {
                return "googlepay"
            }
            if (selection is SavedSelected) {
                return "savedpm"
            }
            if (selection !is LinkSelected && selection !is LinkInlineSelected) {
                if (selection !is NewPaymentSelected && selection !is NewGenericSelected && selection !is NewCustomSelected) {
                    // A null selection fails every `is` check above, so it reaches this branch.
                    if (selection == null) {
                        return "unknown"
                    }
                    if (selection !is ShopPaySelected) {
                        throw CodedException(13)
                    }
                    return "shop_pay"
                }
                return "newpm"
            }
            return "link"
        }

        /**
         * An empty list gives an empty map. `["a", "b"]` gives `{"expand": ["a", "b"]}`.
         */
        @JvmStatic
        fun expandParams(list: List<String>): Map<String, List<String>> {
            val expand = if (list.isEmpty()) null else list
            val map = if (expand != null) mapOf("expand" to expand) else null
            return map ?: emptyMap()
        }

        @JvmStatic
        fun eventName(mode: EventReporter.Mode, event: String): String {
            // Uses the mode's `toString()` between the "mc_" prefix and the event.
            return "mc_" + mode + "_" + event
        }

        /**
         * Sends one event through each pipeline in turn: the event queue, on-device processing,
         * attribution triggers and PACA processing. Each stage is skipped while `CrashGuard`
         * tracks its owner, and a failure is reported instead of stopping the later stages. For
         * explicit events it then checks whether the activate-app event has been seen.
         */
        @JvmStatic
        fun logEvent(event: LoggedEvent, key: AppKey) {
            val name = event.name
            val implicit = event.implicit
            val registrationId = EventsState.registrationId
            val queue = EventQueue.store
            if (!CrashGuard.isTracked(EventQueue::class.java)) {
                try {
                    EventQueue.executor.execute(io.sentry.cache.e_2(23, key, event))
                } catch (e: Throwable) {
                    CrashGuard.reportCrash(e, EventQueue::class.java)
                }
            }
            val postInstallEnabled = FeatureChecks.isEnabled(FeatureFlag.OnDevicePostInstallEventProcessing)
            var activateRequested = false
            // The labelled block lets a failed allow-list lookup leave on-device processing alone
            // while the stages below still run.
            run onDevice@{
                if (postInstallEnabled && OnDeviceProcessing.isAvailable()) {
                    val appId = key.appId
                    if (!CrashGuard.isTracked(OnDeviceProcessing::class.java)) {
                        try {
                            val processing = OnDeviceProcessing.INSTANCE
                            if (!CrashGuard.isTracked(processing)) {
                                val allowed: Int
                                // Explicit events skip the allow-list, so `allowed` stays 0 for
                                // them.
                                if (implicit) {
                                    val contains = try {
                                        OnDeviceProcessing.allowedImplicitEvents.contains(name)
                                    } catch (e: Throwable) {
                                        CrashGuard.reportCrash(e, processing)
                                        return@onDevice
                                    }
                                    allowed = if (contains) 1 else 0
                                } else {
                                    allowed = 0
                                }
                                // Explicit events are always sent on device, and implicit ones
                                // only when their name is in the allow-list.
                                if (!implicit || allowed != 0) {
                                    SdkContext.executor().execute(SendEventTask(appId, event, 0))
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.reportCrash(e, OnDeviceProcessing::class.java)
                        }
                    }
                }
            }
            if (FeatureChecks.isEnabled(FeatureFlag.GPSARATriggers)) {
                AraTriggers.INSTANCE.onEvent(key.appId, event)
            }
            if (FeatureChecks.isEnabled(FeatureFlag.GPSPACAProcessing)) {
                val paca = PacaProcessing.INSTANCE
                val appId = key.appId
                if (!CrashGuard.isTracked(paca)) {
                    try {
                        // Initialises PACA lazily on the first event that reaches this point.
                        if (!PacaProcessing.initialized) {
                            PacaProcessing.initialize()
                        }
                        if (PacaProcessing.enabled) {
                            var eventName: String? = null
                            // `eventName` stays null when the event has no JSON or no "_eventName"
                            // key. `processEvent` is still called with that null.
                            try {
                                val json = event.json
                                if (json != null) {
                                    eventName = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                r0.k(PacaProcessing.TAG, "Failed to get event name from event.")
                            }
                            paca.processEvent(appId, eventName)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(e, paca)
                    }
                }
            }
            // Only explicit events take part in the activate-app check, which first reads whether
            // activation has already been recorded.
            if (!implicit) {
                if (!CrashGuard.isTracked(EventsState::class.java)) {
                    try {
                        activateRequested = EventsState.activateAppRequested
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(e, EventsState::class.java)
                    }
                }
                // The first explicit event decides the outcome. "fb_mobile_activate_app" sets the
                // flag, and any other name logs a warning each time until that event arrives.
                if (!activateRequested) {
                    if (name == "fb_mobile_activate_app") {
                        if (!CrashGuard.isTracked(EventsState::class.java)) {
                            try {
                                EventsState.activateAppRequested = true
                            } catch (e: Throwable) {
                                CrashGuard.reportCrash(e, EventsState::class.java)
                            }
                        }
                    } else {
                        val writer = SdkLogger.writer
                        LogWriter.log(LogCategory.APP_EVENTS, "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.")
                    }
                }
            }
        }

        /**
         * Null or empty values leave the map unchanged. `["a", "b"]` stores "a,b" under the key.
         */
        @JvmStatic
        fun putJoined(params: MutableMap<String, Any?>, key: String, values: ArrayList<String>?) {
            if (values != null && !values.isEmpty()) {
                params[key] = values.joinToString(",")
            }
        }

        /**
         * Each `addParameter` returns a (bundle, params) pair that is fed into the next call, so
         * the additions build on each other in order. The implicit-purchase and auto-log flags are
         * always added as "1" or "0".
         */
        @JvmStatic
        fun withImplicitParams(bundle: Bundle?, params: OperationalParams?, manual: Boolean): Pair<Bundle?, OperationalParams?> {
            val implicitEnabled = PurchaseLogging.isImplicitEnabled()
            val disabled = "0"
            val implicitFlag = if (implicitEnabled) "1" else "0"
            val parameterTypes = OperationalParams.parameterTypes
            var result = ParamsHelper.addParameter("is_implicit_purchase_logging_enabled", implicitFlag, bundle, params)
            val productId = ParamsHelper.getParameter("fb_iap_product_id", bundle, params)
            val productIdText: String? = if (productId is String) productId else null
            // Only for non-manual events whose bundle has no "fb_content_id" and whose product id
            // is a String. The product id is copied in as the content id and the dynamic-ads
            // source is marked "client_manual".
            if (!manual && bundle?.getString("fb_content_id") == null && productIdText != null) {
                val withContent = ParamsHelper.addParameter("fb_content_id", productIdText, result.first, result.second)
                result = ParamsHelper.addParameter("android_dynamic_ads_content_id", "client_manual", withContent.first, withContent.second)
            }
            val resultBundle = result.first
            val resultParams = result.second
            val autoLog = ParamsHelper.addParameter("is_autolog_app_events_enabled",
                if (UserSettings.isAutoLogEnabled()) "1" else disabled, resultBundle, resultParams)
            return Pair(autoLog.first, autoLog.second)
        }

        /**
         * Builds a provider on the owner's view model store. When bit 2 is clear and `factory` is
         * null, the `!!` throws `NullPointerException`.
         */
        @JvmStatic
        fun createViewModelProvider(owner: ViewModelStoreOwner, factory: c1_2?, defaults: Int): ViewModelProvider {
            var resolvedFactory: ViewModelProvider.Factory? = factory
            // Bit 2 of defaults selects the owner's default factory.
            if ((defaults and 2) != 0) {
                resolvedFactory = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    p6.b_2.a
                }
            }
            // The creation extras come from the owner whenever it provides defaults, whatever
            // factory was chosen.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                n6.a_2.b
            }
            return ViewModelProvider(owner.viewModelStore, resolvedFactory!!, extras)
        }

        @JvmStatic
        fun apiUrl(path: String): String {
            return Helpers.concat("https://api.stripe.com/v1/", path)
        }
    }

    /**
     * Returns the registrar's components in their original order. Each named component is rebuilt
     * with its factory wrapped by `ComponentFactoryWrapper`, and all other fields are kept.
     * Unnamed components pass through unchanged.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        for (component in registrar.components as List<ComponentSpec>) {
            var entry = component
            val name = entry.name
            if (name != null) {
                val factory = ComponentFactoryWrapper(1, name, entry)
                entry = ComponentSpec(name, entry.interfaces, entry.dependencies, entry.instantiation, entry.kind, factory, entry.events)
            }
            list.add(entry)
        }
        return list
    }

    override fun onToggleOn() {
    }

    override fun onToggleOff() {
    }

    /**
     * Each call returns a new empty list, so callers never share one.
     */
    override fun supply(): Any {
        return ArrayList<Any?>()
    }

    override fun b(reason: io.sentry.clientreport.d_2, category: io.sentry.l_2) {
    }

    override fun matches(value: StateValue): Boolean {
        return false
    }

    override fun create(container: ComponentHolder): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun grantType(): String {
        return "fb_extend_sso_token"
    }

    override fun f(reason: io.sentry.clientreport.d_2, envelope: io.sentry.internal.debugmeta.c_2) {
    }

    /**
     * A null provider uses the default provider lookup. An unknown algorithm throws
     * `NoSuchAlgorithmException` on either path.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    /**
     * Builds an upload schedule with one config per priority. DEFAULT uses 30000 ms, HIGHEST 1000
     * ms and VERY_LOW 86400000 ms (24 h) as the first value, and every config uses 24 h as the
     * second. Only VERY_LOW carries the `DEVICE_IDLE` flag.
     */
    override fun get(): Any {
        val clock = i_2(17)
        val configs = HashMap<UploadPriority, PriorityConfig>()
        val noFlags: Set<SchedulingFlag> = Collections.emptySet()
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val defaultConfig = PriorityConfig(30000L, 86400000L, noFlags)
        configs[UploadPriority.DEFAULT] = defaultConfig
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val highestConfig = PriorityConfig(1000L, 86400000L, noFlags)
        configs[UploadPriority.HIGHEST] = highestConfig
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(SchedulingFlag.DEVICE_IDLE)
        val idleSet: Set<SchedulingFlag> = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (idleSet == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowConfig = PriorityConfig(86400000L, 86400000L, idleSet)
        configs[UploadPriority.VERY_LOW] = veryLowConfig
        // Three priorities are configured, so this throws `IllegalStateException` whenever
        // `UploadPriority` has more constants than that.
        if (configs.keys.size < UploadPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return UploadSchedule(clock, configs)
    }

    override fun h(reason: io.sentry.clientreport.d_2, category: io.sentry.l_2, count: Long) {
    }

    /**
     * Turns a profile JSON response into the current profile. A null response logs a message and
     * returns before any profile is set.
     */
    override fun onSuccess(json: JSONObject?) {
        val fallbackUri: Uri? = null
        val id: String? = if (json != null) json.optString("id") else null
        if (id == null) {
            r0.k("h0", "No user ID returned on Me request")
            return
        }
        // "link" and "profile_picture" become Uris only when present, and otherwise stay null.
        val link: String? = json!!.optString("link", null)
        val picture: String? = json.optString("profile_picture", null)
        val profile = UserProfile(id, json.optString("first_name"), json.optString("middle_name"),
            json.optString("last_name"), json.optString("name"), if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else fallbackUri)
        // The built profile replaces the current one, with `true` passed as the second argument.
        ProfileHolder.shared.manager().setCurrentProfile(profile, true)
    }

    /**
     * `source` must be a `ByteBuffer`, or the cast throws `ClassCastException`. The extractor then
     * reads straight from that buffer.
     */
    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any) {
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * Runs the callable on the caller's thread and returns its result directly.
     */
    override fun k(callable: io.sentry.util.runtime.a_2): Any? {
        return callable.run()
    }

    override fun graphPath(): String {
        return "oauth/access_token"
    }

    override fun m(reason: io.sentry.clientreport.d_2, item: s4_2) {
    }

    /**
     * The handle must hold a `VectorImage`. It is rendered to a `Picture` and wrapped as a
     * drawable resource, and `options` is not read.
     */
    override fun transcode(toTranscode: ResourceHandle, options: DecodeOptions): ResourceHandle {
        return DrawableResource(PictureDrawable((toTranscode.get() as VectorImage).renderToPicture(null)))
    }

    /**
     * Runs the task synchronously on the calling thread, with no queueing.
     */
    override fun execute(task: PendingTask) {
        task.run()
    }

    /**
     * Same contract as `initExtractor`: the source must be a `ByteBuffer`.
     */
    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * Returns the envelope unchanged.
     */
    override fun q(envelope: io.sentry.internal.debugmeta.c_2): io.sentry.internal.debugmeta.c_2 {
        return envelope
    }

    override fun onFailure(error: SdkException) {
        r0.c("h0", "Got unexpected exception: $error")
    }

    /**
     * The cast to `Boolean` throws `ClassCastException` if the supplier returns any other type.
     */
    override fun zza(): Any {
        val flagsHolder = r7_2.b.a.a as s7_2
        val booleanValue = t7_2.a.b() as Boolean
        return booleanValue
    }
}
