/*
 * Each instance plays one of several unrelated callback roles, chosen by the integer kind, and
 * keeps the object that role works on in target. The constructors fix both values. With a Bundle,
 * the instance reads notification payload fields: getRawValue resolves each key, falling back from
 * the "gcm.n." prefix to "gcm.notification.", and the typed getters for ints, booleans, JSON
 * arrays, light settings, vibrate timings, localized strings and event time build on it, returning
 * null after a log call when a value is malformed. Every other method casts target to the type it
 * needs, so calling a method meant for a different role throws ClassCastException. The companion
 * object holds static helpers for parsing EC public keys from JWKs, stripping the key prefix and
 * detecting local notifications.
 */
package app.notifications

import app.events.ToggleCallbacks as ActionCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import api.ApiRepository
import app.cinema.ui.WalletBalanceCallback
import app.image.Encoder
import app.image.Options
import app.payment.config.FraudPayload
import app.payment.config.FraudSession
import app.payments.AcsData
import app.screens.InputFragment
import app.screens.WalletCardDetailFragment
import verification.PermissionGroup as PermissionType
import app.user.UserManagerSuccessAdapter
import auth.Session
import binder.ServiceProxy as BaseProxy
import bitmaps.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import callbacks.CardDeletedCallback
import clock.CurrentTimeProvider
import com.cytatro.cytatro.views.activities.AugmentedRealityActivity
import com.cytatro.cytatro.views.activities.ContactUsActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.d0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.stripe.android.view.StripeEditText
import cursors.Cursor2
import defaults.ConfigDefaults
import device.DeviceInfo
import elements.PaymentElementState
import fonts.FontCallback
import io.sentry.android.core.r0
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicInteger
import jose.KeyFormatException
import json.JsonParser
import jwk.CurveSpecs
import jwk.EcJwk
import listeners.ConfigListener
import navigation.ContactLauncher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pager.PageChangeListener
import app.dispatch.TaggedHolder
import providers.ValueFactory
import reporting.ErrorLogger
import services.ServiceProvider
import sessions.SessionHolder
import settings.SettingsData
import settings.SettingsTransform
import settingsfallback.DefaultSettingsTransform
import settingsjson.JsonSettingsTransform
import typeface.TypefaceTarget
import app.ui.ViewRef as LoadingView
import walletapi.WalletOptions
import walletclient.ParcelUtils
import walletclient.ResultCallbackAdapter
import walletclient.WalletRequest
import wallet.WalletService

/**
 * Multi-purpose callback holder; [kind] selects which role an instance plays and [target] holds
 * the object that role works on. With a [Bundle] it reads notification parameters.
 */
class NotificationParams : ActionCallbacks, PageChangeListener, FontCallback, BitmapPool, ValueFactory,
    RemoteCall<WalletRequest, Any?>, Encoder<InputStream>, ConfigListener {

    /**
     * Set once per constructor: the Bundle constructor uses 0, the Context constructor 3 and the
     * StripeEditText constructor 4; onOpen branches on it.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable; each role casts it to its own expected type, so it must hold that type
     * before the matching method runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores both values unchecked, so the caller must pair a kind with a target of the type its
     * methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Pairs kind 4 with the edit text that removeLastCharacter works on.
     */
    constructor(backUpTarget: StripeEditText) {
        kind = 4
        target = backUpTarget
    }

    @Throws(PackageManager.NameNotFoundException::class)
    constructor(context: Context) {
        // buildPayload reads the DeviceInfo built here, so this constructor must be used before
        // that method is called.
        kind = 3
        target = DeviceInfo(context)
    }

    /**
     * Only kinds 5, 8 and 19 get a prebuilt target; any other kind leaves target null until the
     * public field is assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> target = AtomicInteger(0)
            8 -> {
                // ServiceLoader.load finds providers lazily as the loader is iterated, so building
                // it here does not instantiate any ServiceProvider.
                val loader: ServiceLoader<ServiceProvider> = ServiceLoader.load(ServiceProvider::class.java)
                target = loader
            }
            19 -> target = ConfigDefaults.DEFAULT
        }
    }

    /**
     * A null bundle fails at once with an NPE naming "data", instead of failing later at the first
     * lookup.
     */
    constructor(data: Bundle?) {
        kind = 0
        if (data == null) {
            throw NullPointerException("data")
        }
        // Copies the mapping, so keys the caller adds or removes later are not seen by the
        // getters.
        target = Bundle(data)
    }

    /**
     * Copy of the data that keeps only the analytics keys and "from".
     */
    fun filterBundle(): Bundle {
        // Iterates the original key set while removing from the copy, which avoids modifying the
        // collection being iterated. For example {"from", "google.c.a.e", "gcm.n.title"} keeps the
        // first two keys.
        val data = target as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * getOrThrow rethrows the original parsing failure; the IllegalArgumentException that wraps it
     * and carries the full JSON text is only handed to the ErrorLogger target.
     */
    fun parseAcsData(json: JSONObject): AcsData {
        return runCatching {
            val payload = JsonParser.parse(-1, json.toString()).toMap()
            AcsData(
                payload["acsURL"].toString(),
                parsePublicKey(payload["acsEphemPubKey"]),
                parsePublicKey(payload["sdkEphemPubKey"])
            )
        }.onFailure {
            (target as ErrorLogger).report(IllegalArgumentException("Failed to parse ACS data: $json", it))
        }.getOrThrow()
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        // getInt throws JSONException when the key is missing or not numeric, and that exception
        // reaches the caller through the declared throws.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets JsonSettingsTransform; any other version, such as 2, falls back to
        // DefaultSettingsTransform after the log call.
        if (version != 3) {
            r0.d(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform()
        } else {
            transform = JsonSettingsTransform()
        }
        // Both transforms receive the CurrentTimeProvider target and the full JSON.
        return transform.buildFromJson(target as CurrentTimeProvider, json)
    }

    /**
     * Intentionally empty; only onOpen reacts.
     */
    override fun onClose() {
    }

    /**
     * Kinds 12 and 15 request camera and location permissions, kind 13 launches the contact screen
     * and kind 22 confirms the input fragment. Every other kind falls through to the card-deletion
     * branch, which casts target to WalletCardDetailFragment.
     */
    override fun onOpen() {
        when (kind) {
            12 -> {
                val manager: TaggedHolder = (target as AugmentedRealityActivity).permissionsManager
                manager.requestPermissions(PermissionType.CAMERA)
            }
            13 -> ContactLauncher.launch(12, target as ContactUsActivity, null)
            15 -> {
                val manager: TaggedHolder = (target as SelectCinemaActivity).permissionsManager
                manager.requestPermissions(PermissionType.LOCATION)
            }
            22 -> (target as InputFragment).onConfirmed()
            else -> {
                // Deletion starts only when a presenter exists and a card id is selected; the
                // loading state is shown only when the presenter holds a view.
                val controller = (target as WalletCardDetailFragment).presenter
                if (controller != null) {
                    val cardId = controller.viewModel.selectedCardId.value as Int?
                    if (cardId != null) {
                        val view = controller.b as LoadingView?
                        if (view != null) {
                            (view as WalletCardDetailFragment).showLoading(null)
                        }
                        // Separate success and failure callbacks are wrapped together in one
                        // adapter for deleteWalletCard.
                        val onDeleted = CardDeletedCallback(controller, 4)
                        val onFailed = WalletBalanceCallback(controller, 3)
                        UserManager.instance.deleteWalletCard(cardId, UserManagerSuccessAdapter(onDeleted, onFailed))
                    }
                }
            }
        }
    }

    /**
     * Builds a new SessionHolder on every call from two fields of the target, cast to Cursor2 and
     * Session.
     */
    override fun create(): Any {
        val holder = target as d0_2
        return SessionHolder(holder.c as Cursor2, holder.d as Session)
    }

    /**
     * Sends a one-way Binder transaction to the wallet service and routes the reply through a
     * callback that completes source.
     */
    override fun accept(client: WalletRequest, source: TaskCompletionSource<Any?>) {
        val options = target as WalletOptions
        val bundle = client.createBundle()
        // The flag is added to the client bundle before the bundle is written into the parcel, so
        // the service receives it.
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = ResultCallbackAdapter(source, 2)
        try {
            val service: BaseProxy = client.getService() as WalletService
            val parcel = Parcel.obtain()
            // The write order, interface token first and then options, bundle and callback binder,
            // is the layout the receiving service reads in; reordering it breaks decoding on the
            // other side.
            parcel.writeInterfaceToken(service.descriptor)
            ParcelUtils.writeParcelable(parcel, options)
            ParcelUtils.writeParcelable(parcel, bundle)
            ParcelUtils.writeStrongBinder(parcel, callback)
            service.transactOneWay(parcel, 19)
        } catch (e: RemoteException) {
            r0.d("WalletClientImpl", "RemoteException getting payment data", e)
            // Failing the task with RESULT_INTERNAL_ERROR lets the caller's Task complete instead
            // of waiting forever for a reply that will never come.
            callback.taskSource.setException(ApiException(Status.RESULT_INTERNAL_ERROR))
        }
    }

    /**
     * Logs a fixed message at debug level whatever the state.
     */
    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps result codes to their names; 9 and any unlisted code map to an empty string.
     */
    override fun onResult(code: Int, data: Any?) {
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 pass data along, cast to Throwable. For example, code 2 logs
        // "RESULT_ALREADY_INSTALLED" through Log.d, and every code is then stored on the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            r0.d("ProfileInstaller", result, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Advances one page with smooth scrolling, for example from item 3 to 4. The index is read
     * from the view passed in but applied to the helper's pager, and only while user input is
     * enabled. It returns true even when nothing moves.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val helper = target as PagerAccessibilityHelper
        val next = pager.currentItem + 1
        val owner = helper.pager as ViewPager2
        if (owner.isUserInputEnabled) {
            owner.setCurrentItem(next, true)
        }
        return true
    }

    /**
     * Builds the nested fraud-detection map. "a" holds the locale, screen, time zone and device,
     * each wrapped as {"v": value}. "b" holds the session ids and Build fields.
     */
    fun buildPayload(session: FraudSession?): FraudPayload {
        val info = target as DeviceInfo
        val appInfo = mapOf(
            "c" to mapOf("v" to Locale.getDefault().toString()),
            "d" to mapOf("v" to info.screen),
            "f" to mapOf("v" to info.timeZone),
            "g" to mapOf("v" to info.device)
        )
        // A null session yields empty strings here and for the payload id on the last line.
        val deviceValues = mapOf(
            "d" to (session?.deviceId ?: ""),
            "e" to (session?.sessionId ?: ""),
            "k" to info.packageName,
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS
        )
        val appVersion = info.appVersion
        // Key "l" is added to "b" only when an app version exists; otherwise merging an empty map
        // leaves the entries unchanged.
        val versionValues: Map<String, Any?>? = if (appVersion != null) mapOf("l" to appVersion) else null
        val params = mapOf(
            "v2" to 1,
            "tag" to "22.1.0",
            "src" to "android-sdk",
            "a" to appInfo,
            "b" to deviceValues + (versionValues ?: emptyMap())
        )
        return FraudPayload(params, session?.id ?: "")
    }

    /**
     * The view is refreshed only when applyTypeface reports that it took the typeface.
     */
    override fun onFontRetrieved(typeface: Typeface) {
        val fontTarget = target as TypefaceTarget
        if (fontTarget.applyTypeface(typeface)) {
            fontTarget.refresh(false)
        }
    }

    /**
     * A missing or empty value gives null. "5" gives 5, while "abc" gives null after a log call
     * that names the key without its prefix.
     */
    fun getIntegerValue(key: String): Int? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.parseInt(rawValue)
            } catch (th: NumberFormatException) {
                r0.k("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + rawValue + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * True for "1" or any casing of "true"; a missing value gives false because parseBoolean(null)
     * is false.
     */
    fun getBooleanValue(key: String): Boolean {
        val rawValue = getRawValue(key)
        return "1" == rawValue || java.lang.Boolean.parseBoolean(rawValue)
    }

    /**
     * Expects exactly three entries: a color string and two ints. For example ["#FF0000", 100,
     * 200] gives [0xFFFF0000, 100, 200].
     */
    fun getLightSettings(): IntArray? {
        val lightSettingsObj: JSONArray = getJsonArrayValue("gcm.n.light_settings") ?: return null
        val result = IntArray(3)
        // On any error the light settings are skipped.
        return try {
            if (lightSettingsObj.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Color.parseColor throws IllegalArgumentException for an unknown color, and the
            // second catch handles it; optInt gives 0 for missing or non-numeric entries.
            val lightColor = Color.parseColor(lightSettingsObj.optString(0))
            require(lightColor != Color.BLACK) { "Transparent color is invalid" }
            result[0] = lightColor
            result[1] = lightSettingsObj.optInt(1 /* index */)
            result[2] = lightSettingsObj.optInt(2 /* index */)
            result
        } catch (e: JSONException) {
            r0.k("NotificationParams", "LightSettings is invalid: $lightSettingsObj. Skipping setting LightSettings")
            null
        } catch (e2: IllegalArgumentException) {
            r0.k("NotificationParams", "LightSettings is invalid: $lightSettingsObj. " + e2.message + ". Skipping setting LightSettings")
            null
        }
    }

    /**
     * Needs at least two entries, so [100] gives null while [0, 500] gives [0, 500]; optLong turns
     * non-numeric entries into 0.
     */
    fun getVibrateTimings(): LongArray? {
        val vibratePatternObj = getJsonArrayValue("gcm.n.vibrate_timings") ?: return null
        return try {
            if (vibratePatternObj.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = vibratePatternObj.length()
            val vibrateTimings = LongArray(length)
            for (i in 0 until length) {
                vibrateTimings[i] = vibratePatternObj.optLong(i)
            }
            vibrateTimings
        } catch (e: JSONException) {
            r0.k("NotificationParams", "User defined vibrateTimings is invalid: $vibratePatternObj. Skipping setting vibrateTimings.")
            null
        } catch (f: NumberFormatException) {
            r0.k("NotificationParams", "User defined vibrateTimings is invalid: $vibratePatternObj. Skipping setting vibrateTimings.")
            null
        }
    }

    /**
     * The resource name for key is stored under key plus "_loc_key".
     */
    fun getLocalizationKey(key: String): String? {
        return getRawValue(key + "_loc_key")
    }

    /**
     * A literal value wins. Otherwise the "_loc_key" value names a string resource in packageName,
     * which is formatted with the "_loc_args" values when present. For example, title_loc_key
     * "greeting" with args ["3"] gives getString(id, "3").
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getRawValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locationKey = getLocalizationKey(key)
        if (TextUtils.isEmpty(locationKey)) {
            return null
        }
        val id = resources.getIdentifier(locationKey, "string", packageName)
        // getIdentifier returns 0 when no resource has that name.
        if (id == 0) {
            r0.k("NotificationParams", "${stripGcmPrefix(key + "_loc_key")} resource not found: $key Default value will be used.")
            return null
        }
        val formatArgs: Array<out Any?>? = getLocalizationArgs(key)
        return if (formatArgs == null) {
            resources.getString(id)
        } else try {
            val result = resources.getString(id, *formatArgs)
            result
        } catch (th: MissingFormatArgumentException) {
            // A resource that needs more arguments than were sent gives null instead of throwing.
            r0.m("NotificationParams", "Missing format argument for ${stripGcmPrefix(key)}: ${formatArgs.contentToString()} Default value will be used.", th)
            null
        }
    }

    /**
     * For example "gcm.n.title" is read as "gcm.notification.title" only when the short key is
     * absent and the long one is present; keys without the "gcm.n." prefix are read unchanged.
     */
    fun getRawValue(key: String): String? {
        val data = target as Bundle
        val value = if (data.containsKey(key) || !key.startsWith("gcm.n.")) key
        else key.replace("gcm.n.", "gcm.notification.").let {
            if (data.containsKey(it)) {
                it
            } else {
                key
            }
        }
        // Bundle.getString returns null when the key is absent or its value is not a String.
        return data.getString(value)
    }

    /**
     * A missing or empty value gives null, and malformed JSON gives null after a log call.
     */
    fun getJsonArrayValue(key: String): JSONArray? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            return try {
                JSONArray(rawValue)
            } catch (unused: JSONException) {
                r0.k("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + rawValue + ", falling back to default")
                null
            }
        }
        return null
    }

    /**
     * Each element is converted with optString, so [1, "a"] becomes ["1", "a"]; a missing or
     * malformed array gives null, which makes getLocalizedString call getString without arguments.
     */
    fun getLocalizationArgs(key: String): Array<out Any?>? {
        val rawJson = getJsonArrayValue(key + "_loc_args") ?: return null
        val args = arrayOfNulls<String>(rawJson.length())
        for (index in args.indices) {
            args[index] = rawJson.optString(index)
        }
        return args
    }

    /**
     * Same parsing rules as getIntegerValue, but for the fixed event-time key and with a long
     * result.
     */
    fun getEventTime(): Long? {
        val eventTimeStr = getRawValue("gcm.n.event_time")
        if (!TextUtils.isEmpty(eventTimeStr)) {
            try {
                return java.lang.Long.parseLong(eventTimeStr)
            } catch (th: NumberFormatException) {
                r0.k("NotificationParams", "Couldn't parse value of ${stripGcmPrefix("gcm.n.event_time")}(${eventTimeStr}) into a long")
                return null
            }
        }
        return null
    }

    /**
     * Copies the whole stream into the file through a pooled buffer. It returns true only when the
     * copy loop and close both finish; an IOException gives false. The input stream is left open
     * for the caller.
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val pool = target as ArrayPool
        // Requests a 65536-byte array from the ArrayPool, so repeated encodes reuse buffers
        // instead of allocating new ones.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            // Writes go through the Sentry wrapper around a plain FileOutputStream for the same
            // file.
            output = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // Returning the buffer in finally keeps the pool stocked even when the write fails.
            pool.put(buffer)
        }
        return success
    }

    /**
     * Suspends until the repository answers; the endpoint goes first, then a PaymentElementState
     * built from value, 4 and name, with an empty list.
     */
    suspend fun request(value: String, name: String, endpoint: String): Result<Any?> {
        val repository = target as ApiRepository
        return repository.request(endpoint, PaymentElementState(value, 4, name), emptyList())
    }

    /**
     * Removes the last character of the backed-up field and moves the cursor to its end.
     */
    fun removeLastCharacter() {
        val editText = target as StripeEditText
        val text = editText.text?.toString() ?: ""
        // Text of zero or one character is left as is.
        if (text.length > 1) {
            editText.setText(text.substring(0, text.length - 1))
        }
        // Focus and cursor move to the end even when the text was not changed.
        editText.requestFocus()
        editText.setSelection(editText.length())
    }

    companion object {
        @JvmField
        var instance: NotificationParams? = null

        @JvmField
        var cachedMethod: Method? = null

        /**
         * Accepts a map that is already parsed or any value whose string form is JWK JSON.
         */
        @JvmStatic
        @Throws(KeyFormatException::class, ParseException::class)
        fun parsePublicKey(key: Any?): ECPublicKey {
            val jwk = if (key is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                EcJwk.parse(key as Map<String, Any?>)
            } else {
                EcJwk.parse(JsonParser.parse(-1, key?.toString() ?: ""))
            }
            val curve = jwk.curve
            // A curve with no known parameter spec fails before any key math.
            val spec = CurveSpecs.forCurve(curve)
                ?: throw KeyFormatException("Couldn't get EC parameter spec for curve $curve")
            // The JWK x and y coordinates become the public point on that curve.
            val point = ECPoint(jwk.x.decodeToBigInteger(), jwk.y.decodeToBigInteger())
            val keySpec = ECPublicKeySpec(point, spec)
            // Provider errors are rethrown as KeyFormatException, so callers handle one exception
            // type.
            return try {
                KeyFactory.getInstance("EC").generatePublic(keySpec) as ECPublicKey
            } catch (e: NoSuchAlgorithmException) {
                throw KeyFormatException(e.message, e)
            } catch (e: InvalidKeySpecException) {
                throw KeyFormatException(e.message, e)
            }
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Drops the six-character prefix: "gcm.n.title" gives "title", and
            // "gcm.notification.title" is returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun isLocalNotification(data: Bundle): Boolean {
            // Checks the short key first, then its "gcm.notification." form; only the string "1"
            // counts as true.
            return "1" == data.getString("gcm.n.e") || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
