/*
 * Wraps one of many unrelated objects in `target` and exposes whichever interface method matches
 * it, with `kind` recording which constructor built the instance. Each constructor sets `kind` and
 * builds or stores the wrapped object. Each method casts `target` to the type it expects, so a
 * method must only be called on an instance built for that use. Otherwise the cast throws. Only
 * `onOpen` and `toString` branch on `kind`; the companion object holds the cache-file naming used
 * by the cache methods.
 */
package app.capture.internal


import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.View
import android.widget.EditText

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.recyclerview.widget.AsyncListDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.emoji2.viewsintegration.EmojiEditTextHelper

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.f0_2

import animation.AnimationLookup
import animation.ArcSegment
import animation.FloatSpec

import capture.PhotoCapture

import checks.Failures

import collection.GrowableLongArray
import collection.LongKeyedMap

import com.airbnb.lottie.network.FileExtension
import com.cytatro.R
import com.facebook.FacebookSdk
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility
import com.google.common.util.concurrent.FutureCallback
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayoutInsets
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissDirection
import com.belrorix.camerakit.internal.AnimationCacheContext
import com.teldarex.trinum.trinumdal.managers.UserManager

import config.Config
import config.ConfigHolder
import config.ConfigOption
import config.OptionPriority

import crypto.EnginePolicy
import crypto.EngineWrapper

import diff.DiffJob

import enums.FieldNumbers

import events.EventSchema

import fonts.ProviderQuery

import inject.InstanceFactory
import inject.ValueProvider

import input.PointerEvent

import io.sentry.android.core.internal.util.f_2
import io.sentry.android.core.r0
import io.sentry.instrumentation.file.SentryFileOutputStream

import json.JsonEncoder
import json.JsonEncoderContext

import callbacks.OptionCallback

import app.events.ToggleCallbacks
import app.profile.ProfilePresenter
import app.profile.UserManagerCallback
import app.user.PreferencesStore

import profile.ProfileDataFragment

import listeners.ListenerAdapter
import listeners.ListenerTarget

import pointer.PointerChange
import pointer.PointerData
import pointer.PreviousPointer

import quirks.QuirkRegistry

import scanner.CameraSession

import tasks.CompletionTask

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays

import org.json.JSONObject

/**
 * `target` is reassigned by most secondary constructors after the primary one stores null, so its
 * runtime type is fixed only once construction finishes.
 */
class TypedWrapper(var target: Any?, val kind: Int) : EnginePolicy, OnApplyWindowInsetsListener, ConfigHolder, Config, FutureCallback<Any?>, AccessibilityViewCommand, ToggleCallbacks, InstanceFactory, AnimationLookup, ProviderQuery {
    /**
     * The flag is ignored; the instance keeps a null target until something assigns it.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Stores the listener target with kind 28, then hands `tracker` a `ListenerAdapter` built from
     * this instance and 1 through its `o` method.
     */
    constructor(tracker: f_2, value: ListenerTarget) : this(value, 28) {
        tracker.o(ListenerAdapter(this, 1))
    }

    /**
     * Builds a dialog URI into `target` (kind 23); a null bundle is replaced by an empty one so
     * `buildUri` always gets parameters.
     */
    constructor(action: String, capabilityParams: Bundle?) : this(null, 23) {
        val intent_params = capabilityParams ?: Bundle()
        val actionTypes = FieldNumbers.values(2)
        val dialogActions = ArrayList<String>(actionTypes.size)
        for (actionType in actionTypes) {
            // Codes from `FieldNumbers.values(2)` map 1 to "context_choose" and 2 to
            // "join_tournament"; any other code throws `NullPointerException`, so that enum must
            // only yield 1 or 2.
            val intent_type = when (actionType) {
                1 -> "context_choose"
                2 -> "join_tournament"
                else -> throw NullPointerException()
            }
            dialogActions.add(intent_type)
        }
        // Only the two listed actions go to the "fb.gg" host with path "/dialog/<action>". Any
        // other action, such as "share", goes to the dialog authority with the Graph API version
        // before "/dialog/share".
        target = when (dialogActions.contains(action)) {
            true -> Utility.buildUri(String.format("%s", "fb.gg"), "/dialog/$action", intent_params)
            else -> Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + action, intent_params)
        }
    }

    constructor(context: Context, uri: Uri) : this(null, 18) {
        // The client may be null when no provider matches `uri`; `query` returns null and `close`
        // does nothing in that case.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri) }
    /**
     * Builds one array of `ArcSegment` per interval between consecutive `density` values.
     * `offsets` needs a row per density entry, and `colorDescriptor` needs at least `density.size
     * - 1` codes.
     */
    constructor(colorDescriptor: IntArray, density: FloatArray, offsets: Array<FloatArray>) : this(null, 20) {
        val segmentCount = density.size - 1
        val segments = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        // `coordinateFlags` carries over between segments, so code 3 flips whatever state the
        // previous segments left.
        var coordinateFlags = 1
        var bandFlags = 1
        for (i in 0..<segmentCount) {
            // Codes 0, 4 and 5 give 3, 4 and 5; codes 1 and 2 set and use 1 or 2; code 3 toggles
            // between 1 and 2; any other code reuses the previous segment's value. Example: codes
            // [3, 3, 0] give 2, then 1, then 3.
            bandFlags =
                when (colorDescriptor[i]) {
                    0 -> 3
                    1 -> {
                        coordinateFlags = 1
                        coordinateFlags
                    }
                    2 -> {
                        coordinateFlags = 2
                        coordinateFlags
                    }
                    3 -> {
                        coordinateFlags = when (coordinateFlags) {
                            1 -> 2
                            else -> 1
                        }
                        coordinateFlags
                    }

                    4 -> 4
                    5 -> 5
                    else -> bandFlags
                }

            val offsetCount = offsets[i].size
            // One band per (x, y) pair, rounding up: 4 offsets give 2 bands.
            val bandCount = offsetCount / 2 + offsetCount % 2
            // Each band joins point pair `point` of row i to the same pair in row i + 1, across
            // the density interval i to i + 1.
            segments[i] = Array(bandCount) { point ->
                ArcSegment(
                    bandFlags, density[i], density[i + 1], offsets[i][point * 2],
                    offsets[i][point * 2 + 1], offsets[i + 1][point * 2], offsets[i + 1][point * 2 + 1]
                )
            }
        }
        target = segments
    }

    constructor(kind: Int) : this(null, kind) {
        // Kind 9 gets an empty `LongKeyedMap`, the pointer map that `measureItems` reads and
        // updates. Any other kind stores the quirk looked up from the current registry.
        target = when (kind) {
            9 -> LongKeyedMap(null)
            else -> QuirkRegistry.current.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
        }
    }

    constructor(editText: EditText) : this(
        null, 22
    ) {
        // Kind 22 wraps the edit text in an emoji helper.
        target = EmojiEditTextHelper(editText)
    }

    /**
     * Kind 26 copies the given values into a new growable array. A null array instead yields an
     * empty one with capacity 16.
     */
    constructor(eventEnum: LongArray?) : this(null, 26) {
        val list: GrowableLongArray
        if (eventEnum != null) {
            // Copying first means later changes to the caller's array do not reach the list.
            val copy = Arrays.copyOf(eventEnum, eventEnum.size)
            list = GrowableLongArray(copy.size)
            val start = list.size
            if (start < 0) {
                Failures.indexOutOfBounds("")
                throw NullPointerException()
            }
            // The values are inserted at `start`, which here equals the current size, so they are
            // appended in order.
            if (copy.size != 0) {
                val required = copy.size + start
                val content = list.content
                if (content.size < required) {
                    // Capacity grows to the larger of the required size and 1.5 times the current
                    // one. Example: a capacity of 10 needing 12 grows to 15.
                    list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val grown = list.content
                val currentSize = list.size
                // Shift the existing tail before copying the new values in.
                if (start != currentSize) {
                    grown.copyInto(grown, copy.size + start, start, currentSize)
                }
                copy.copyInto(grown, start, 0, copy.size)
                // The size is raised only after the copy, so the count matches the filled slots.
                list.size += copy.size
            }
        } else {
            list = GrowableLongArray(16)
        }
        target = list
    }

    /**
     * The config lookups pass this instance as the holder to static helpers in `io.sentry`.
     * `getConfig` exposes the target's own `Config` for `findOptions`.
     */
    override fun retrieve(key: ConfigOption) = io.sentry.u(this, key)

    override fun retrieveOrDefault(key: ConfigOption, context: Any?) = io.sentry.v(this, key, context)

    override fun findOptions(matcher: OptionCallback) = getConfig().findOptions(matcher)

    /**
     * Asks the wrapped `EngineWrapper` for `providerName` from each provider found, in the listed
     * order. Providers that are not installed are skipped, and the first one that succeeds is
     * returned.
     */
    override fun getInstance(providerName: String): Any {

        val providerNamess = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providerss = ArrayList<Provider>()
        for (candidateIndexx in 0 until providerNamess.size) {
            Security.getProvider(providerNamess[candidateIndexx])?.let { providerss.add(it) }
        }

        var candidateIndex = 0
        var lastFailure: Exception? = null
        while (true) {
            if (candidateIndex >= providerss.size) {
                break
            }
            val candidate = providerss[candidateIndex]
            try {
                return (target as EngineWrapper).getInstance(providerName, candidate)
            } catch (x: Exception) {
                // Only the first failure is kept, becoming the cause of the final exception. If no
                // listed provider is installed, the exception is thrown with a null cause.
                if (lastFailure == null) {
                    lastFailure = x
                }
            }
            candidateIndex++
        }
        throw GeneralSecurityException("No good Provider found.", lastFailure)
    }

    /**
     * Failures of the watched future are ignored; only `onSuccess` acts.
     */
    override fun onFailure(e: Throwable) {
    }

    override fun onClose() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPriorities(key: ConfigOption): Set<OptionPriority> = io.sentry.g(this, key) as Set<OptionPriority>

    /**
     * Kind 12 shows the presenter's loading state when its view `b` is set, then asks the user
     * manager to delete the account with a callback bound to the same presenter. Every other kind
     * clears the six tutorial flags.
     */
    override fun onOpen() {
        when (kind) {
            12 -> {
                val helpDeskException = (target as ProfileDataFragment).getPresenter() as ProfilePresenter
                helpDeskException.b?.showLoading(null)
                UserManager.instance.postDeleteMyAccount(UserManagerCallback(helpDeskException))
            }

            else -> {
                // Resets the tutorial flags.
                PreferencesStore.preferences?.edit()?.let { editor ->
                    editor.putBoolean("v5.0-HomeTutorial", false)
                    // Each flag uses its own editor and `apply`. When `preferences` is null,
                    // nothing is written and no error is raised.
                    editor.apply()
                }
                PreferencesStore.preferences?.edit()?.let { editor ->
                    editor.putBoolean("v5.0-ProfileIEDetailTutorial", false)
                    editor.apply()
                }
                PreferencesStore.preferences?.edit()?.let { editor ->
                    editor.putBoolean("v5.0-ProfileIELoggedTutorial", false)
                    editor.apply()
                }
                PreferencesStore.preferences?.edit()?.let { editor ->
                    editor.putBoolean("v5.0-ZoneBillboardTutorial", false)
                    editor.apply()
                }
                PreferencesStore.preferences?.edit()?.let { editor ->
                    editor.putBoolean("v5.0-CinemasTutorial", false)
                    editor.apply()
                }
                PreferencesStore.preferences?.edit()?.let { editor ->
                    editor.putBoolean("v5.0-NavigationDrawer", false)
                    editor.apply()
                }
            }
        }
    }

    /**
     * Encodes `any` with the wrapped encoder's registered encoders and null-handling setting.
     */
    fun <T> toJsonString(any: T): String {
        val writer = StringWriter()
        try {
            val encoder = target as JsonEncoder
            val encoderContext = JsonEncoderContext(
                writer,
                encoder.objectEncoders,
                encoder.valueEncoders,
                encoder.fallbackEncoder,
                encoder.ignoreNullValues
            )
            encoderContext.add(any)
            encoderContext.finish()
            // Flushing pushes buffered JSON into the `StringWriter` before it is read. After an
            // `IOException`, whatever was written so far is returned, possibly an empty string.
            encoderContext.jsonWriter.flush()
        } catch (e: IOException) {
            // ignored
        }
        return writer.toString()
    }

    override fun containsOption(key: ConfigOption): Boolean = io.sentry.a(this, key)

    override fun close() {
        // A null client from the `Uri` constructor is skipped.
        val client = target as ContentProviderClient?
        client?.close()
    }

    /**
     * When the behavior allows dismissing `view`, the view is moved a full width sideways, made
     * transparent and reported to the dismiss listener, and the method returns true. Otherwise the
     * view is left alone and the method returns false.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            // A layout direction of 1 is `View.LAYOUT_DIRECTION_RTL`.
            val isRtl = view.layoutDirection == 1
            val direction = SwipeDismissDirection.of(behavior)
            // The view moves left by its width for direction 0 in right-to-left layouts or
            // direction 1 in left-to-right ones, and right otherwise. Example: direction 0 with a
            // left-to-right layout and a width of 300 moves it +300.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun get(): Any {
        // The context comes from the wrapped provider on each call, so every call builds a new
        // schema object.
        val context = (target as ValueProvider).get() as Context
        return EventSchema(EventSchema.VERSION, context, "com.google.android.datatransport.events")
    }

    override fun getPriority(key: ConfigOption) = io.sentry.e(this, key)

    @Suppress("UNCHECKED_CAST")
    override fun listOptions(): Set<ConfigOption> = io.sentry.s(this) as Set<ConfigOption>

    /**
     * The future's result is ignored; success only runs the wrapped task.
     */
    override fun onSuccess(result: Any?) {
        (target as CompletionTask).run()
    }

    override fun getConfig() = target as Config

    /**
     * Two null items count as the same, while a null paired with a non-null item does not.
     */
    fun areItemsTheSame(first: Int, second: Int): Boolean {
        // Items are read by position from the job's old and new lists; an index outside either
        // list throws.
        val job = target as DiffJob
        val other1 = (job.oldList as List<*>)[first]
        val other2 = (job.newList as List<*>)[second]
        if (other1 != null && other2 != null) {
            @Suppress("UNCHECKED_CAST")
            return (AsyncListDifferConfig.of(job.differ).diffCallback as DiffUtil.ItemCallback<Any>).areItemsTheSame(other1, other2)
        }
        if (other1 != null || other2 != null) {
            return false
        }
        return true
    }

    /**
     * The index is ignored; every index gets the same wrapped spec.
     */
    override fun get(index: Int) = target as FloatSpec

    override fun retrieveWithPriority(key: ConfigOption, context: OptionPriority) = io.sentry.w(this, key, context)

    /**
     * Null items follow the same rule as `areItemsTheSame`: two nulls match, and one null does
     * not.
     */
    fun areContentsTheSame(first: Int, second: Int): Boolean {
        val job = target as DiffJob
        val other1 = (job.oldList as List<*>)[first]
        val other2 = (job.newList as List<*>)[second]
        return if (other1 != null && other2 != null) {
            @Suppress("UNCHECKED_CAST")
            (AsyncListDifferConfig.of(job.differ).diffCallback as DiffUtil.ItemCallback<Any>).areContentsTheSame(other1, other2)
        } else other1 == null
                && other2 == null
    }

    fun refreshTabs() = (target as f0_2).e.T()

    /**
     * Only checks that both positions hold non-null items, throwing `AssertionError` when either
     * is null; nothing is returned or sent.
     */
    fun notifyChanged(first: Int, second: Int) {
        val other = target as DiffJob
        val other1 = (other.oldList as List<*>)[first]
        val other2 = (other.newList as List<*>)[second]
        if (other1 == null || other2 == null) {
            throw AssertionError()
        }
    }

    fun notifyPreviewFailed() {
        // Holding the session lock makes the open check and the message send one step with respect
        // to other code that locks it. A closed session sends nothing.
        synchronized((target as CameraSession).lock) {
            val session = target as CameraSession
            if (session.isOpen) (session.handler as Handler).obtainMessage(R.id.zxing_preview_failed).sendToTarget()
        }
    }

    fun getNetworkCacheDir(): File {
        // A plain file at the cache path is deleted so the directory can be created. The result of
        // `mkdirs` is not checked.
        val cacheDir = File((target as AnimationCacheContext).context.cacheDir , "lottie_network_cache")
        when (cacheDir.isFile) {
            true -> cacheDir.delete()
            else -> {}
        }

        when (cacheDir.exists()) {
            false -> cacheDir.mkdirs()
            else -> {}
        }

        return cacheDir
    }

    fun findCachedFile(cacheKey: String): File? {
        // Looks only for finished (non-temp) names, in the order JSON, ZIP, GZIP; the first
        // existing file wins, and null means none exists.
        val jsonFile = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, FileExtension.JSON, false))
        val cachedFile = when (jsonFile.exists()) {
            true -> jsonFile
            else -> {
                val zipFileOld = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, FileExtension.ZIP, false))
                val archiveFile = when (zipFileOld.exists()) {
                    true -> zipFileOld
                    else -> {
                        val gzipFileOld = File(getNetworkCacheDir(), buildCacheFileName(cacheKey, FileExtension.GZIP, false))
                        when (gzipFileOld.exists()) {
                            true -> gzipFileOld
                            else -> null
                        }
                    }
                }
                archiveFile
            }
        }
        return cachedFile
    }

    /**
     * Writes the stream to the temporary name for `extension` in 1024-byte chunks and returns that
     * file.
     */
    fun writeToCache(cacheKey: String, `is`: InputStream, extension: FileExtension): File {
        val fileName = buildCacheFileName(cacheKey, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        return try {
            val output = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val count = `is`.read(buffer)
                    when (count) {
                        -1 -> break
                    }

                    output.write(buffer, 0, count)
                }
                output.flush()
                file
            } finally {
                // The nested `finally` blocks close the output even when a read or write fails.
                // They also close the input even when opening the output throws.
                output.close()
            }
        } finally {
            `is`.close()
        }
    }

    fun flushPending() {
        val capture = target as PhotoCapture
        // The pending flash mode is taken and cleared in one step under its own lock. It is
        // applied only if it differs from the current mode; a null pending value does nothing.
        synchronized(capture.lockedFlashMode) {
            (capture.lockedFlashMode.getAndSet(null) as Int?)?.let { beginTransactionIndex ->
                when (beginTransactionIndex != capture.getFlashMode()) {
                    true -> capture.applyFlashMode()
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds one `PointerChange` per pointer in `event`, keyed by pointer id, pairing the current
     * state with what the pointer map remembers from earlier events.
     */
    fun measureItems(event: PointerEvent, width: AndroidComposeView): h4_2 {
        val previousPointers = target as LongKeyedMap
        val pointers = event.pointers as List<*>
        val changes = LongKeyedMap(pointers.size)
        for (index in 0 until pointers.size) {
            val measuredItem = pointers[index] as PointerData
            val id = measuredItem.id
            val previous = previousPointers.get(id) as PreviousPointer?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not in the map counts as newly seen, so its previous time and position
            // equal the current ones and it was not down.
            if (previous == null) {
                previousTime = measuredItem.uptime
                previousPosition = measuredItem.position
                previousDown = false
            } else {
                previousTime = previous.uptime
                previousDown = previous.down
                // The stored on-screen position is passed through `width.E` before it is used as
                // the previous position.
                previousPosition = width.E(previous.positionOnScreen)
            }
            changes.put(
                PointerChange(
                    measuredItem.id, measuredItem.uptime, measuredItem.position, measuredItem.down,
                    measuredItem.pressure, previousTime, previousPosition, previousDown, measuredItem.type,
                    measuredItem.historical, measuredItem.scrollDelta, measuredItem.originalPosition
                ),
                measuredItem.id
            )
            // Pressed pointers are remembered and released ones forgotten, so the map only holds
            // pointers that are down after this event.
            when (measuredItem.down) {
                true -> previousPointers.put(PreviousPointer(measuredItem.uptime, measuredItem.positionOnScreen, measuredItem.down), id)
                else -> previousPointers.remove(id) }
        }
        return h4_2(changes, event)
    }

    /**
     * A null client gives a null cursor. The selection is always "query = ?", filled from
     * `selection`.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: Array<String>?): Cursor? {
        val client = (target
            ?: return null) as ContentProviderClient
        return try {
            client.query(
                uri, projection, "query = ?", selection, null, null)
        } catch (e: RemoteException) {
            // A remote failure is logged and reported as a null cursor rather than thrown.
            r0.m("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Kind 25 prints the wrapped JSON text; other kinds use the default object string.
     */
    override fun toString() = when (kind) {
        25 -> (target as JSONObject).toString()
        else -> super.toString()
    }

    // AppBarLayout keeps the insets in private fields, so its own package-private handler does the
    // work: insets are kept only when the layout fits system windows (otherwise null is stored), and
    // only a change redraws and relayouts, drawing the status bar foreground when it is set and the
    // top inset is positive.
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat =
        AppBarLayoutInsets.onWindowInsetChanged(target as AppBarLayout, windowInsets)


    companion object {
        /**
         * Builds the cache file name for [cacheKey]. Non-word characters are removed, a name longer than the
         * extension leaves room for is replaced by its MD5 hex digest, and `.temp` is put before the extension
         * of temporary files.
         */
        fun buildCacheFileName(cacheKey: String, extension: FileExtension, temp: Boolean): String {
            // For temporary files, ".temp" goes in front of the extension; otherwise the extension
            // is used as it is.
            val extension = extension.extension.let { ext -> when (temp) { true -> ".temp".plus(ext)
                else -> ext
            } }
            // Every run of non-word characters is removed: "a/b-c" becomes "abc".
            var filename = cacheKey.replace("\\W+".toRegex(), "")

            // With the 13-character "lottie_cache_" prefix, a name plus extension stays within 255
            // characters. For example, a 5-character extension leaves 237 for the name.
            val maxLength = 242 - extension.length
            if (filename.length > maxLength) {
                try {
                    // The 16-byte digest is written as 32 lowercase hex characters, two per byte.
                    val digest: ByteArray = MessageDigest.getInstance("MD5").digest(filename.toByteArray())
                    val sb = StringBuilder()
                    for (value in digest) {
                        sb.append(String.format("%02x", value))
                    }
                    filename = sb.toString()
                } catch (e: NoSuchAlgorithmException) {

                    // Without MD5, only the part of the name that fits is kept.
                    filename = filename.substring(0, maxLength)
                }
            }
            // `findCachedFile` and `writeToCache` both build names here, so a key maps to the same
            // file name in both.
            return "lottie_cache_$filename$extension"
        }
    }
}
