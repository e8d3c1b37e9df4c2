/*
 * Multiplexes many unrelated roles in one class: the integer kind, fixed by each constructor,
 * decides what the untyped slots primary, secondary and tertiary hold and which methods make
 * sense, and every method casts the slots to the types its role expects. The roles shown include
 * AES-CMAC tagging, image header sniffing and bitmap decoding, emoji sequence matching and span
 * deletion, upload job scheduling, a node applier stack, layout invalidation sets, per-thread
 * values, QR segment sizing and version selection, lifecycle-bound menu providers and identity
 * refresh. A method called on a holder built for another kind fails at its first cast, so callers
 * must pair each holder with the methods of its kind.
 */
package app.dispatch

import app.ui.views.BaseActivity
import analytics.Tracker
import analytics.Trackers
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.Surface
import android.view.View

import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.load.resource.gif.GifDrawable
import backoff.ConfigValue
import backoff.Flag
import backoff.SchedulerConfig
import app.inject.LazyProvider
import blocks.BlockMath
import cancellation.OperationCancelledException
import reporting.AnalyticsRequestFactory.Request as CaptchaRequest
import challenge.CaptchaTask
import kotlinx.coroutines.channels.Channel
import checks.Invariants
import codec.PriorityCodec
import collectors.ResultCollector
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException
import com.google.common.util.concurrent.ListenableFuture
import com.belrorix.camerakit.internal.qq1
import com.belrorix.camerakit.internal.ro0
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.useinsider.insider.f0_2
import com.useinsider.insider.m0_2
import com.useinsider.insider.u0_2
import compat.PaintCompat
import completer.Completer
import kotlin.coroutines.Continuation
import coroutines.CoroutineLauncher
import kotlinx.coroutines.TimeoutCancellationException
import diagnostics.EventLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import emoji.DefaultGlyphChecker
import emoji.EmojiMetadata
import emoji.EmojiReplacementSpan
import emoji.ExclusionCollector
import emoji.GlyphChecker
import emoji.HolderLifecycleObserver
import emoji.SpanCallback
import emoji.TrieNode
import emojilegacy.LegacyEmojiMetadata
import emojilegacy.LegacyEmojiSpan
import emojilegacy.LegacyGlyphChecker
import emojilegacy.TrieWalker
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.EncoderContext
import enums.FieldNumbers
import flatbuf.MetadataTable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import futures.FutureChains
import futures.ResultCallback
import app.image.Options
import imageheader.HeaderParser
import inject.InstanceFactory
import inject.ValueFactory
import inject.ValueProvider
import interop.ViewHolderGroup
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.activity.result.ActivityResultLauncher
import layout.InvalidationKind
import layout.NodeChain
import layout.NodeSortedSet
import layout.TailModifierNode
import layout.TreeNode
import logging.ErrorReporter
import logs.Logging
import mac.MacFunction
import kotlinx.coroutines.CoroutineScope
import modifier.ModifierNode
import monitoring.MonitorOptions
import nodes.NodeLifecycleCallback
import numeric.Arith
import observers.LifecycleBinding
import observers.LifecycleContainer
import androidx.core.view.MenuProvider
import outcome.Outcomes
import app.payments.PaymentConfig
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import primitives.EngineFactory
import primitives.KeySizes
import qr.Capacity
import app.qrcode.SegmentInfo
import app.qrcode.Segment
import com.google.zxing.qrcode.decoder.Mode as QrMode
import com.google.zxing.qrcode.decoder.Version as QrVersion
import app.billboard.RawSegments
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import reporting.AnalyticsRequestExecutor
import reporting.AnalyticsRequestFactory
import repository.MetadataRepository
import app.resource.Resource
import scheduling.UploadScheduler
import semantics.IdGenerator
import semantics.SemanticsKeys
import services.ServiceConfig
import app.screens.CheckoutFragment as Session
import sheet.SheetConfig
import state.NodeSet
import app.cinema.ui.CheckoutFragment as PanelController
import store.EventStore
import store.SqliteEventStore
import io.sentry.instrumentation.file.SentryFileInputStream
import subcompose.SubcompositionState
import support.Helpers
import tasks.CompositeService
import tasks.InitTask
import threadlocal.MainThread
import threadlocal.ThreadIds
import threadlocal.ThreadMap
import timing.TimeSource
import app.events.ToggleCallbacks
import app.transcode.Transcoder
import transport.UploadContext
import tree.NodeApplier
import x1.ObservableValue
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Preconditions
import androidx.core.content.ContextCompat
import verification.CaptchaFailure
import verification.CaptchaHost
import verification.PermissionGroup
import verification.PermissionResult
import verification.PermissionStatus
import kotlin.coroutines.CoroutineContext
import capture.ContentCaptureManager
import functions.Action

import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.Adler32

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

/**
 * Holder whose role is selected by [kind]; the three slots keep the state of that role.
 */
class TaggedHolder : MacFunction, InstanceFactory, m0_2, f0_2, UploadScheduler, ResultCallback, Transcoder,
    NodeLifecycleCallback, ToggleCallbacks, NodeApplier {

    /**
     * Role selector, set once by every constructor. hasMatchingHeader, decodeBitmap, getImageType,
     * get, clone and toString branch on it, and the other methods assume the slots were filled by
     * the matching constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Depending on kind, this slot holds a key spec, a buffer or rewindable image source, a node
     * set, an AtomicReference to a ThreadMap, a root node, a context or the segment list.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Depending on kind, this slot holds the header parser list, the applier stack, the first CMAC
     * subkey, the lock object for storeValue, the emoji repository, a completer or a provider
     * list.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Depending on kind, this slot holds the array pool, the current applier node, the second CMAC
     * subkey, the main-thread value, a snapshot value, a coroutine context or the QR settings.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fills the slots for a() and f(): core goes to tertiary, value to primary and extra to
     * secondary. The general four-argument constructor instead stores its arguments in slot order.
     */
    constructor(core: u0_2, value: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        tertiary = core
        primary = value
        secondary = extra
    }

    private fun detachListeners() {}

    private fun clearState() {}

    companion object {

        @JvmStatic
        fun handleCaptchaError(holder: TaggedHolder, error: Throwable, continuation: Continuation<Any?>): Any? {
            // Maps the error to a CaptchaFailure. A coroutine timeout gives TIMEOUT, and a
            // RecaptchaException with a network error code gives NETWORK. Everything else gives
            // INTERNAL, and only INTERNAL failures go to ErrorReporter.
            val failure: CaptchaFailure
            if (error is TimeoutCancellationException) {
                failure = CaptchaFailure.TIMEOUT
            } else if (error is RecaptchaException) {
                failure = when (error.errorCode) {
                    RecaptchaErrorCode.NETWORK_ERROR,
                    RecaptchaErrorCode.NO_NETWORK_FOUND -> CaptchaFailure.NETWORK

                    else -> CaptchaFailure.INTERNAL
                }
            } else {
                failure = CaptchaFailure.INTERNAL
            }
            if (failure == CaptchaFailure.INTERNAL) {
                ErrorReporter.report("CaptchaManager", error)
            }
            val defaultDispatcher: CoroutineDispatcher = coroutines.Dispatchers.background
            // Runs a CaptchaTask carrying the failure on the main dispatcher. If withContext
            // suspends, the COROUTINE_SUSPENDED marker must be passed straight back so the caller
            // suspends; any other result means the work finished and Unit is returned.
            val result = CoroutineLauncher.withContext(
                Dispatchers.Main,
                CaptchaTask(holder, failure, null, 3),
                continuation
            )
            if (result == COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        // Deletes a whole legacy emoji span when the cursor touches it.
        @JvmStatic
        fun deleteLegacySpan(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            // Only an unmodified key counts. Any meta modifier, a missing selection (-1) or a
            // non-empty selection leaves the key to default handling and returns false.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, LegacyEmojiSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Forward delete matches a span starting at the cursor, backspace
                            // matches one ending at it, and a cursor strictly inside matches in
                            // either direction. For a span over 3..5, backspace at 5 deletes 3..5,
                            // while backspace at 3 matches nothing.
                            if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                // Only the first matching span is removed. Returning true tells
                                // the caller the key event was consumed.
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        // Deletes a whole emoji span when the cursor touches it.
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            // Uses the same cursor and modifier rules as deleteLegacySpan, applied to
            // EmojiReplacementSpan. For example, a cursor at 4 inside a span over 3..5 deletes the
            // whole span whichever key was pressed.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun permissionsFor(group: PermissionGroup): Array<String> {
            // Ordinal 0 yields the camera permission and ordinal 1 yields both fine and coarse
            // location. Any other group throws UnexpectedBranchException, so every PermissionGroup
            // constant needs a branch here.
            val ordinal = group.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw UnexpectedBranchException(13)
                }
                return arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            }
            return arrayOf("android.permission.CAMERA")
        }
    }

    /**
     * Asks the LegacyGlyphChecker paint whether it can draw the characters from start until end.
     * The answer is cached in metadata.glyphState (0 unchecked, 1 no glyph, 2 has glyph), so each
     * metadata entry is measured only once.
     */
    fun hasGlyphCached(sequence: CharSequence, start: Int, end: Int, metadata: LegacyEmojiMetadata): Boolean {
        if (metadata.glyphState == 0) {
            val checker = tertiary as LegacyGlyphChecker
            val cache = LegacyGlyphChecker.stringBuilderCache
            // The StringBuilder comes from a cache on the checker class and is created on first
            // use. setLength(0) clears text left over from an earlier call.
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            for (position in start until end) {
                builder.append(sequence[position])
            }
            val paint: Paint = checker.paint
            val text = builder.toString()
            val loaded = PaintCompat.loaded
            metadata.glyphState = if (paint.hasGlyph(text)) 2 else 1
        }
        return metadata.glyphState == 2
    }

    /**
     * Performs the same check for EmojiMetadata, but keeps the result in the low two bits of
     * cacheState (0 unchecked, 1 no glyph, 2 has glyph). For example, cacheState 4 with a drawable
     * glyph becomes 4 or 2 = 6, and 6 and 3 = 2 makes the method return true.
     */
    fun hasGlyphCachedInfo(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if ((metadata.cacheState and 3) == 0) {
            val checker = tertiary as GlyphChecker?
            val table: MetadataTable = metadata.metadataItem()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            // The checker in tertiary must be a DefaultGlyphChecker here; a null tertiary fails
            // this cast.
            val defaultChecker = checker as DefaultGlyphChecker
            val cache = DefaultGlyphChecker.stringBuilderCache
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            for (position in start until end) {
                builder.append(sequence[position])
            }
            val paint: Paint = defaultChecker.paint
            val text = builder.toString()
            val loaded = PaintCompat.loaded
            val hasGlyph = paint.hasGlyph(text)
            // Bit 4 is kept, the low two bits hold the cached result.
            val retained = metadata.cacheState and 4
            metadata.cacheState = if (hasGlyph) retained or 2 else retained or 1
        }
        return (metadata.cacheState and 3) == 2
    }

    /**
     * Reports whether any header parser in secondary recognises the image in primary, stopping at
     * the first match; an empty parser list gives false. Kind 0 reads a ByteBuffer, kind 1 a
     * buffered stream, and other kinds a file descriptor.
     */
    @Throws(IOException::class)
    fun hasMatchingHeader(): Boolean {
        when (kind) {
            0 -> {
                val parsers = secondary as List<*>
                val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
                val arrayPool = tertiary as ArrayPool?
                val matched = false
                // A null buffer from ByteBufferUtil.rewind skips all parsers and returns false.
                if (buffer != null) {
                    val size = parsers.size
                    for (index in 0 until size) {
                        val parser = parsers[index] as HeaderParser
                        // The buffer position returns to 0 after every parser, even when the
                        // parser throws, so each parser reads from the start.
                        val result = try {
                            parser.matchesBuffer(buffer, arrayPool)
                        } finally {
                            (buffer as Buffer).position(0)
                        }
                        if (result) {
                            return true
                        }
                    }
                    return matched
                }
                return matched
            }

            1 -> {
                val parsers = secondary as List<*>
                val stream = (primary as com.bumptech.glide.load.data.g_2).b as RecyclableBufferedInputStream
                // The stream is reset before reading and marked with a 5242880-byte read limit.
                // The reset after each parser can then return to this point, provided a parser
                // reads no more than that.
                stream.reset()
                val arrayPool = tertiary as ArrayPool?
                stream.mark(5242880)
                val size = parsers.size
                var matched = false
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    val result = try {
                        parser.matchesStream(stream, arrayPool)
                    } finally {
                        stream.reset()
                    }
                    if (result) {
                        matched = true
                        break
                    }
                }
                return matched
            }

            else -> {
                val parsers = secondary as List<*>
                val rewinder = primary as com.bumptech.glide.load.data.g_2
                val arrayPool = tertiary as ArrayPool?
                val size = parsers.size
                var matched = false
                var index = 0
                while (true) {
                    if (index < size) {
                        val parser = parsers[index] as HeaderParser
                        var stream: RecyclableBufferedInputStream? = null
                        // Each parser reads through its own RecyclableBufferedInputStream over a
                        // new FileInputStream on the descriptor from rewinder.e(). On both the
                        // success and the exception path the stream is released and rewinder.e()
                        // is called again; exceptions are then rethrown. The pool must be non-null
                        // for the !!, which the descriptor constructor checks.
                        val result = try {
                            val fileDescriptor: FileDescriptor = rewinder.e().fileDescriptor
                            stream = RecyclableBufferedInputStream(
                                SentryFileInputStream.Factory.create(FileInputStream(fileDescriptor), fileDescriptor),
                                arrayPool!!
                            )
                            parser.matchesStream(stream, arrayPool)
                        } catch (e: Throwable) {
                            stream?.release()
                            rewinder.e()
                            throw e
                        }
                        stream!!.release()
                        rewinder.e()
                        // A false result moves on to the next parser. The first true result exits
                        // with matched true, and running out of parsers returns false.
                        if (!result) {
                            index++
                            continue
                        }
                        matched = true
                    }
                    return matched
                }
            }
        }
    }

    fun hasNoPendingNodes(): Boolean {
        // Returns true when at least one of the three node sets (primary, tertiary, secondary) is
        // non-empty. It returns false only when all three are empty.
        return !(((primary as NodeSet).nodes as NodeSortedSet).isEmpty()
                && ((tertiary as NodeSet).nodes as NodeSortedSet).isEmpty()
                && ((secondary as NodeSet).nodes as NodeSortedSet).isEmpty())
    }

    fun isSettled(): Boolean {
        // Compares the observed value with the construction snapshot by reference. A changed value
        // returns true at once. An unchanged value returns true only if a parent exists and is
        // itself settled, so an unchanged holder without a parent gives false.
        if ((primary as ObservableValue).value === tertiary) {
            val parent = secondary as TaggedHolder?
            if (parent == null || !parent.isSettled()) {
                return false
            }
        }
        return true
    }

    /**
     * Walks code points from start to end through the emoji trie held by the repository in
     * secondary. Each matched sequence goes to callback.handleEmoji with its bounds and metadata,
     * and the method returns callback.getResult(). It stops after maxEmojiCount reports or once
     * handleEmoji returns false. Unless processAll is set, a sequence the font already draws, per
     * hasGlyphCachedInfo, is skipped without a report.
     */
    fun matchEmojiSequence(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: SpanCallback,
    ): Any? {
        val walker = TrieWalker((secondary as MetadataRepository).rootNode as TrieNode, 1)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        outer@ while (true) {
            // Each outer pass starts a new candidate at index. sequenceStart keeps where the
            // current trie walk began, so it can be reported or restarted from.
            val sequenceStart = index
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children: SparseArray<*>? = (walker.currentNode as TrieNode).children
                val next: TrieNode? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as TrieNode?
                }
                // 1: no match, restart; 2: keep walking; 3: emoji found
                val action: Int
                // Outside a match, a missing child means no emoji starts here; otherwise the walk
                // begins with matchCount 1. Inside a match, a child extends the walk. Code point
                // 65038 drops the match, 65039 is absorbed without moving in the trie, and any
                // other code point ends the sequence.
                if (walker.state != 2) {
                    if (next == null) {
                        walker.reset()
                        action = 1
                    } else {
                        walker.state = 2
                        walker.currentNode = next
                        walker.matchCount = 1
                        action = 2
                    }
                } else if (next != null) {
                    walker.currentNode = next
                    walker.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    walker.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // The sequence ends here and counts only if the current node has metadata. A
                    // single code point also needs the walker to report presentation selected;
                    // longer matches are accepted as they are.
                    val current = walker.currentNode as TrieNode
                    if (current.metadata != null) {
                        if (walker.matchCount == 1) {
                            if (!walker.isPresentationSelected()) {
                                walker.reset()
                                action = 1
                            } else {
                                walker.flushNode = walker.currentNode as TrieNode
                                walker.reset()
                                action = 3
                            }
                        } else {
                            walker.flushNode = current
                            walker.reset()
                            action = 3
                        }
                    } else {
                        walker.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                walker.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Action 3 does not advance index, so the code point that ended the match
                        // is examined again as the start of the next sequence.
                        if (!processAll && hasGlyphCachedInfo(
                                sequence,
                                sequenceStart,
                                index,
                                (walker.flushNode as TrieNode).metadata
                            )
                        ) {
                            continue@outer
                        }
                        keepGoing = callback.handleEmoji(
                            sequence,
                            sequenceStart,
                            index,
                            (walker.flushNode as TrieNode).metadata
                        )
                        emojiCount++
                        continue@outer
                    }
                    // Action 2 consumes the current code point, stepping one or two chars so that
                    // a surrogate pair moves as one unit.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // Action 1 restarts one code point after sequenceStart. A failed walk over three
                // code points therefore re-examines the second code point rather than skipping all
                // three.
                index = Character.charCount(Character.codePointAt(sequence, sequenceStart)) + sequenceStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // A walk still open when the loop ends is flushed under the same rules as a mid-text
            // match, so an emoji ending exactly at end is still reported.
            if (walker.state == 2 && (walker.currentNode as TrieNode).metadata != null
                && (walker.matchCount > 1 || walker.isPresentationSelected()) && emojiCount < maxEmojiCount && keepGoing
                && (processAll || !hasGlyphCachedInfo(
                    sequence,
                    sequenceStart,
                    index,
                    (walker.currentNode as TrieNode).metadata
                ))
            ) {
                callback.handleEmoji(sequence, sequenceStart, index, (walker.currentNode as TrieNode).metadata)
            }
            return callback.getResult()
        }
    }

    /**
     * Removes the provider from the list in secondary and its LifecycleContainer from the map in
     * tertiary, detaching that container's observer. It then runs the change callback in primary,
     * even if the provider was never registered.
     */
    fun unregister(provider: MenuProvider) {
        (secondary as CopyOnWriteArrayList<Any?>).remove(provider)
        val container = (tertiary as HashMap<Any?, Any?>).remove(provider) as LifecycleContainer?
        if (container != null) {
            container.lifecycle.removeObserver(container.observer!!)
            container.observer = null
        }
        (primary as Runnable).run()
    }

    /**
     * Schedules an upload job using the Context in primary, the SqliteEventStore in secondary and
     * the SchedulerConfig in tertiary. The job id is an Adler32 checksum over the package name,
     * the backend name, the priority code as four big-endian bytes and any extras. The same
     * context therefore always maps to the same id, and scheduling with that id replaces the
     * earlier job.
     */
    override fun scheduleJob(context: UploadContext, attemptNumber: Int, force: Boolean) {
        val config = tertiary as SchedulerConfig
        val appContext = primary as Context
        val serviceComponent = ComponentName(appContext, JobInfoSchedulerService::class.java)
        val jobScheduler = appContext.getSystemService("jobscheduler") as JobScheduler
        val checksum = Adler32()
        checksum.update(appContext.packageName.toByteArray(Charset.forName("UTF-8")))
        val backendName = context.backendName
        checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.allocate(4)
        val priority = context.priority
        checksum.update(buffer.putInt(PriorityCodec.toInt(priority)).array())
        val extras = context.extras
        if (extras != null) {
            checksum.update(extras)
        }
        val jobId = checksum.value.toInt()
        if (!force) {
            // A pending job with the same id and at least this attempt number makes scheduling unnecessary.
            for (info in jobScheduler.allPendingJobs) {
                val pendingAttempt = info.extras.getInt("attemptNumber")
                // Only a pending job with this id is inspected. For example, a pending attempt 2
                // makes requests for attempts 1 or 2 return early, while attempt 3 stops the scan
                // and reschedules.
                if (info.id == jobId) {
                    if (pendingAttempt >= attemptNumber) {
                        Logging.debug(
                            context,
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning..."
                        )
                        return
                    }
                    break
                }
            }
        }
        // Reads the next allowed request time for this backend and priority. With no row the value
        // is 0, and that is what getScheduleDelay receives.
        val cursor: Cursor = (secondary as SqliteEventStore).getDatabase().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf(backendName, PriorityCodec.toInt(priority).toString())
        )
        val nextRequest: Long = try {
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                0L
            }
        } finally {
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequest, attemptNumber))
        // Constraints come from the flags of this priority's ConfigValue. The network type is 2
        // (JobInfo's unmetered type) when NETWORK_UNMETERED is set and 1 (any network) otherwise.
        // Charging and idle are required only when those flags are present.
        val flags = (config.configs.get(priority) as ConfigValue).flags
        if (flags.contains(Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The attemptNumber stored here is the value the pending-job check reads on later calls.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", backendName)
        bundle.putInt("priority", PriorityCodec.toInt(priority))
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val args = arrayOf<Any?>(
            context,
            jobId,
            config.getScheduleDelay(priority, nextRequest, attemptNumber),
            nextRequest,
            attemptNumber
        )
        val tag = Logging.tagFor("JobInfoScheduler")
        // The debug line is built only when the tag is loggable at debug level 3. It computes the
        // delay again with the same arguments used for the job.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *args
                )
            )
        }
        jobScheduler.schedule(builder.build())
    }

    fun storeValue(value: Any?) {
        // Stores a value for the calling thread. The main thread writes tertiary directly without
        // locking. Other threads lock on secondary and then either overwrite their slot in the
        // ThreadMap or publish map.with through the AtomicReference in primary, which get() reads
        // without the lock.
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.id) {
            tertiary = value
            return
        }
        synchronized(secondary!!) {
            val map = (primary as AtomicReference<*>).get() as ThreadMap
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (primary as AtomicReference<Any?>).set(map.with(value, threadId))
        }
    }

    fun removeEntry() {
        // Removes the Action in tertiary from the listener list stored under the key in secondary,
        // inside the map in primary. The list is written back only while it still has entries, and
        // a missing list leaves the map untouched.
        val store = primary as MutableMap<Any?, Any?>
        val key = secondary as String?
        val listeners = store.get(key) as MutableList<Any?>?
        if (listeners != null) {
            listeners.remove(tertiary as Action?)
        }
        val collection: Collection<*>? = listeners
        if (collection != null && !collection.isEmpty()) {
            store.put(key, listeners)
        }
    }

    override fun onError(error: Throwable) {
        // A CancellationException fails the completer in secondary with an
        // OperationCancelledException wrapping it; its message comes from qq1.k with the tertiary
        // string and " cancelled.". Any other error completes the completer with null instead of
        // failing it.
        val completer = secondary as Completer
        if (error is CancellationException) {
            Outcomes.discard(
                null,
                completer.fail(
                    OperationCancelledException(qq1.k(StringBuilder(), tertiary as String?, " cancelled."), error)
                )
            )
            return
        }
        completer.complete(null)
    }

    override fun onOpen() {
        // Event 12 is tracked with the context in tertiary only while controller.b is non-null;
        // otherwise nothing happens.
        if ((primary as PanelController).b as Session? == null) {
            return
        }
        Tracker.track(12, tertiary as Context?, null)
    }

    override fun onClose() {
        val controller = primary as PanelController
        // While controller.b is non-null, the repeat key from the TrinumError in secondary is
        // written to repeatKeyLive before submitTransaction runs.
        if (controller.b as Session? == null) {
            return
        }
        controller.viewModel.repeatKeyLive.value = (secondary as TrinumError).repeatKey
        controller.submitTransaction()
    }

    override fun a() {
        val core = tertiary as u0_2
        val identifier = primary as String?
        val identifiers = secondary as com.useinsider.insider.d_2?
        core.c(2, ro0(this, identifier, identifiers, 9))
    }

    // AES-CMAC over the input, truncated to the requested length.
    @Throws(GeneralSecurityException::class)
    override fun compute(outputLength: Int, data: ByteArray): ByteArray {
        // The tag is 16 bytes truncated to outputLength, so anything above 16 is rejected and
        // exactly 16 returns the whole tag.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (!Helpers.isFipsCompatible(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = EngineFactory.cipherFactory.delegate.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(1, primary as SecretKeySpec?)
        // For example, 20 bytes give ceil(1.25) = 2 blocks with a 4-byte tail, and 32 bytes give 2
        // full blocks. Empty input still counts as one block, and because 16 differs from 0 it
        // takes the padded branch.
        val blockCount = Math.max(1, Math.ceil(data.size / 16.0).toInt())
        val lastBlock: ByteArray
        // A full last block goes to d_2.I with the first subkey from secondary. A short one gets a
        // single -128 byte after its data, zero fill to 16 bytes, and goes to d_2.J with the
        // second subkey from tertiary.
        if (blockCount * 16 == data.size) {
            lastBlock = com.bumptech.glide.d_2.I((blockCount - 1) * 16, 0, 16, data, secondary as ByteArray?)
        } else {
            val tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
            if (tail.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded = Arrays.copyOf(tail, 16)
            padded[tail.size] = (-128).toByte()
            lastBlock = com.bumptech.glide.d_2.J(padded, tertiary as ByteArray?)
        }
        var state = ByteArray(16)
        // Every block but the last is run through the cipher starting from a zero state. The final
        // call combines the prepared last block with that state.
        for (index in 0 until blockCount - 1) {
            state = cipher.doFinal(com.bumptech.glide.d_2.I(0, index * 16, 16, state, data))
        }
        return Arrays.copyOf(cipher.doFinal(com.bumptech.glide.d_2.J(lastBlock, state)), outputLength)
    }

    override fun push(node: Any?) {
        (secondary as ArrayList<Any?>).add(tertiary)
        tertiary = node
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        // Only kind 11 clones. The copy is built from a clone of primary, and every event in
        // tertiary is cloned into the copy's list; any other kind throws
        // CloneNotSupportedException.
        when (kind) {
            11 -> {
                val copy = TaggedHolder((primary as com.google.android.gms.internal.measurement.b_2).clone())
                for (event in tertiary as ArrayList<com.google.android.gms.internal.measurement.b_2>) {
                    (copy.tertiary as ArrayList<Any?>).add(event.clone())
                }
                return copy
            }

            else -> throw CloneNotSupportedException()
        }
    }

    override fun onReuse() {
        // Prepares the layout node in tertiary for reuse. This covers its interop view,
        // subcomposition, modifier chain, semantics id and content-capture tracking.
        val node = tertiary as TreeNode
        val chain: NodeChain = node.chain
        // A node that is not attached only triggers an Invariants report; the remaining reuse
        // steps still run.
        if (!node.isAttached()) {
            Invariants.report("onReuse is only expected on attached node")
        }
        val holder: ViewHolderGroup? = node.viewHolder
        if (holder != null) {
            val view: View = holder.view
            // A view that has left its holder is added back. A view still inside the holder only
            // triggers the holder's reuse callback.
            if (view.parent !== holder) {
                holder.addView(view)
            } else {
                holder.onReuseCallback.invoke()
            }
        }
        val compositionState: SubcompositionState? = node.compositionState
        if (compositionState != null) {
            compositionState.setActive(false)
        }
        node.isDeactivated = false
        // reuseSkipped suppresses the modifier reset once and is then cleared, so the next reuse
        // resets normally.
        if (node.reuseSkipped) {
            node.reuseSkipped = false
        } else {
            // Three separate passes walk from the tail through parent over attached modifier
            // nodes: resetState on all, then notifyReset on all, then refreshAfterReset on all.
            // Every node is therefore reset before any is notified.
            val tail: ModifierNode? = node.chain.tail as TailModifierNode
            var current = tail
            while (current != null) {
                if (current.isAttached) {
                    current.resetState()
                }
                current = current.parent
            }
            current = tail
            while (current != null) {
                if (current.isAttached) {
                    current.notifyReset()
                }
                current = current.parent
            }
            current = tail
            while (current != null) {
                if (current.isAttached) {
                    current.refreshAfterReset()
                }
                current = current.parent
            }
        }
        val oldId = node.semanticsId
        // The node gets a fresh id from the shared counter. The owner's map drops the old id and
        // registers the node under the new one, so lookups by the old id stop finding it.
        node.semanticsId = IdGenerator.counter.addAndGet(1)
        val owner: Owner? = node.owner
        if (owner != null) {
            val view = owner as AndroidComposeView
            view.layoutNodes_2.g(oldId)
            view.layoutNodes_2.h(node.semanticsId, node)
        }
        // Walks from the chain head through child, resetting each coordinator, then syncs the
        // chain aggregates. Semantics are invalidated only when chain.has(8) is true.
        var entry = chain.head as ModifierNode?
        while (entry != null) {
            entry.resetCoordinator()
            entry = entry.child
        }
        chain.syncAggregates()
        if (chain.has(8)) {
            node.invalidateSemantics()
        }
        TreeNode.markReused(node)
        val attachedOwner: Owner? = node.owner
        if (attachedOwner != null) {
            val view = attachedOwner as AndroidComposeView
            if (AndroidComposeView.d()) {
                val captureManager: ContentCaptureManager? = view.P0
                if (captureManager != null) {
                    val captureView = captureManager.view
                    val session = captureManager.session
                    val trackedIds = captureManager.trackedIds
                    // When a capture manager exists, a tracked old id is reported invisible. The
                    // new id is tracked and reported visible only if the collapsed semantics
                    // contain the capture key.
                    if (trackedIds.remove(oldId)) {
                        session.notifyVisibility(captureView, oldId, false)
                    }
                    val configuration: SemanticsConfiguration? = node.collapsedSemantics()
                    if (configuration != null && configuration.a.b(SemanticsKeys.captureKey)) {
                        trackedIds.add(node.semanticsId)
                        session.notifyVisibility(captureView, node.semanticsId, true)
                    }
                }
            }
            view.rectManager.f(node, true)
        }
    }

    /**
     * Moves children of the current node in tertiary, which is the node the most recent push
     * selected.
     */
    override fun onRangeChanged(from: Int, to: Int, count: Int) {
        (tertiary as TreeNode).move(from, to, count)
    }

    /**
     * With a non-empty id, clears the retry_identity_request preference, stores the id and
     * rebuilds identifiers from the JSON attributes in primary before handing them to the store.
     * With a null or empty id that block is skipped, but the a0_2.M check, the event log line and
     * the forward to the f0_2 in secondary still run.
     */
    override fun f(insiderId: String?) {
        val attributes = primary as JSONObject
        val core = tertiary as u0_2
        val store = core.y0 as com.useinsider.insider.IdentityStore
        if (insiderId != null && !insiderId.isEmpty()) {
            core.u0.edit().remove("retry_identity_request").apply()
            store.h(insiderId)
            var identifiers: com.useinsider.insider.d_2
            try {
                identifiers = com.useinsider.insider.d_2()
                val keys = attributes.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    when (key) {
                        "em" -> identifiers.b(attributes.get(key).toString())

                        "pn" -> {
                            val phone = attributes.get(key).toString()
                            if (phone.length != 0) {
                                val patterns = com.useinsider.insider.a0_2.a
                                // A phone number is kept only if it has a plus, a first digit from
                                // 1 to 9 and 1 to 14 more digits. For example, "+12" is kept,
                                // while "+1" and "12" are dropped.
                                if (phone.matches(Regex("^\\+[1-9]\\d{1,14}$"))) {
                                    identifiers.a.put("pn", phone)
                                }
                            }
                        }

                        "uuid" -> {
                            val uuid = attributes.get(key).toString()
                            if (uuid.length != 0) {
                                identifiers.a.put("uuid", uuid)
                            }
                        }

                        else -> {
                            // Any other key loses its first "c_" and is stored under "c_" plus the
                            // remainder, if the value is non-empty and a0_2.C accepts the name.
                            // Both "c_age" and "age" therefore end up as "c_age".
                            val name = key.replaceFirst("c_", "")
                            val value = attributes.get(key).toString()
                            if (name != null && value.length != 0 && com.useinsider.insider.a0_2.C(name)) {
                                identifiers.a.put("c_" + name, value)
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any exception while reading attributes goes to core.h. The partly built
                // identifiers are replaced by a new d_2, so the store never receives a half-filled
                // result.
                core.h(exception)
                identifiers = com.useinsider.insider.d_2()
            }
            store.g(identifiers)
            store.f(com.useinsider.insider.a0_2.j(attributes))
        }
        // When a0_2.M(insiderId) is false, a corrupted-id message goes to b_2.f; this applies to
        // null ids as well.
        if (!com.useinsider.insider.a0_2.M(insiderId)) {
            com.useinsider.insider.b_2.f(
                "common",
                "Received corrupted insider_id from ucd.",
                "{}",
                "InsiderCore-refreshIdentity"
            )
        }
        val args = arrayOf<Any?>(Helpers.concat("Insider ID: ", insiderId))
        EventLog.log(com.useinsider.insider.e0_2.refreshIdentity, 4, *args)
        (secondary as f0_2).f(insiderId)
    }

    override fun onRangeRemoved(index: Int, count: Int) {
        (tertiary as TreeNode).removeAt(index, count)
    }

    override fun get(): Any? {
        // Kinds 4 and 18 build a new object from their three providers on every call. Any other
        // kind returns the value written by storeValue: tertiary on the main thread, otherwise
        // this thread's ThreadMap entry, or null if the thread never stored one.
        when (kind) {
            4 -> {
                val workContext = (primary as ValueProvider).get() as CoroutineContext?
                val serviceConfig = (secondary as ValueProvider).get() as ServiceConfig?
                val timeSource = (tertiary as ValueFactory).get() as TimeSource?
                return CompositeService(workContext, serviceConfig, timeSource)
            }

            // The kind-20 holder receives the context, event store and scheduler config in slot
            // order, which is exactly what scheduleJob casts them to.
            18 -> {
                val context = (primary as ValueProvider).get() as Context?
                val eventStore = (secondary as ValueProvider).get() as EventStore?
                val schedulerConfig = (tertiary as LazyProvider).get() as SchedulerConfig?
                return TaggedHolder(context, eventStore, schedulerConfig, 20)
            }

            else -> {
                // Off the main thread the value is looked up by thread id.
                val threadId = ThreadIds.currentThreadId()
                val value: Any?
                if (threadId == MainThread.id) {
                    value = tertiary
                } else {
                    val map = (primary as AtomicReference<*>).get() as ThreadMap
                    val index = map.indexOf(threadId)
                    value = if (index >= 0) map.values[index] else null
                }
                return value
            }
        }
    }

    override fun pop() {
        // Restores the node saved by the matching push; with an empty stack, removeAt(-1) throws.
        val stack = secondary as ArrayList<Any?>
        tertiary = stack.removeAt(stack.size - 1)
    }

    override fun onEntryBound(index: Int, node: Any?) {
        val entry = node as TreeNode?
    }

    override fun onInvalidate() {
        // Calls v() on the owner of the root in primary, but only when the root has an owner.
        val owner: Owner? = (primary as TreeNode).owner
        if (owner != null) {
            (owner as AndroidComposeView).v()
        }
    }

    override fun dispatch(value: Any?, action: (Any?, Any?) -> Unit) {
        // Passes the current node from tertiary first and the given value second.
        action.invoke(tertiary, value)
    }

    fun addToLists(node: TreeNode, reason: InvalidationKind) {
        val measureQueue = primary as NodeSet
        val layoutQueue = secondary as NodeSet
        val lookaheadQueue = tertiary as NodeSet
        // Chooses sets by invalidation ordinal. Ordinal 0 adds to measure and lookahead, and 1 to
        // layout and lookahead. Ordinal 2 adds to lookahead when the node has a lookahead root and
        // to measure otherwise; ordinal 3 does the same with layout in place of measure. Any other
        // ordinal throws UnexpectedBranchException.
        val ordinal = reason.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw UnexpectedBranchException(13)
                    }
                    if (node.lookaheadRoot != null) {
                        lookaheadQueue.add(node)
                        return
                    }
                    layoutQueue.add(node)
                    return
                }
                if (node.lookaheadRoot != null) {
                    lookaheadQueue.add(node)
                    return
                }
                measureQueue.add(node)
                return
            }
            layoutQueue.add(node)
            lookaheadQueue.add(node)
            return
        }
        measureQueue.add(node)
        lookaheadQueue.add(node)
    }

    override fun transcode(resource: Resource, options: Options): Resource? {
        // A BitmapDrawable is wrapped in a BitmapResource using the pool in primary and passed to
        // the transcoder in secondary. A GifDrawable goes unchanged to the transcoder in tertiary,
        // and any other drawable or null yields null.
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (secondary as Transcoder).transcode(
                BitmapResource.obtain(drawable.bitmap, primary as BitmapPool?),
                options
            )
        }
        if (drawable is GifDrawable) {
            return (tertiary as Transcoder).transcode(resource, options)
        }
        return null
    }

    fun observe(provider: MenuProvider, owner: androidx.lifecycle.LifecycleOwner, state: androidx.lifecycle.Lifecycle.State) {
        // Replaces any container already held for the provider, removing its observer first, and
        // then stores a new LifecycleContainer binding owner's lifecycle at the given state.
        val lifecycle = owner.lifecycle
        val containers = tertiary as HashMap<Any?, Any?>
        val previous = containers.remove(provider) as LifecycleContainer?
        if (previous != null) {
            previous.lifecycle.removeObserver(previous.observer!!)
            previous.observer = null
        }
        val binding = LifecycleBinding(this, state, provider)
        containers.put(provider, LifecycleContainer(lifecycle, binding))
    }

    override fun onSuccess(result: Any?) {
        val surface = result as Surface?
        FutureChains.propagate(primary as ListenableFuture<*>?, secondary as Completer?)
    }

    fun requestPermissions(group: PermissionGroup) {
        // At the first permission not granted (checkSelfPermission other than 0), launches the
        // request for the whole group, not just the missing permission, and returns. Only when all
        // are granted does it send GRANTED on the channel in tertiary via trySend, which does not
        // suspend.
        val permissions = permissionsFor(group)
        val length = permissions.size
        var index = 0
        while (index < length) {
            val permission = permissions[index]
            if (ContextCompat.checkSelfPermission(primary as BaseActivity, permission) == 0) {
                index++
                continue
            }
            val launcher = secondary as ActivityResultLauncher<Array<String>>?
            if (launcher == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher")
                throw NullPointerException()
            }
            launcher.launch(permissionsFor(group), null)
            return
        }
        (tertiary as Channel<Any?>).trySend(PermissionResult(group, PermissionStatus.GRANTED))
    }

    fun reset() {
        (secondary as ArrayList<*>).clear()
        tertiary = primary
        (primary as TreeNode).removeAll()
    }

    fun isRelayoutNeeded(node: TreeNode): Boolean {
        // Returns true only when the node has a lookahead root and is in the set held by primary
        // or secondary. A node without a lookahead root always gives false.
        val noLookahead = if (node.lookaheadRoot == null) 1 else 0
        val queued = if (!((primary as NodeSet).nodes as NodeSortedSet).contains(node)
            && !((secondary as NodeSet).nodes as NodeSortedSet).contains(node)
        ) 0 else 1
        return noLookahead == 0 && queued != 0
    }

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        // Reads the same source the header methods use. Kind 0 rewinds and streams the ByteBuffer,
        // kind 1 resets the buffered stream to its mark, and other kinds decode from the
        // descriptor of primary.e(). The result may be null if BitmapFactory cannot decode.
        when (kind) {
            0 -> {
                val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
            }

            1 -> {
                val stream = (primary as com.bumptech.glide.load.data.g_2).b as RecyclableBufferedInputStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }

            else -> return BitmapFactory.decodeFileDescriptor(
                (primary as com.bumptech.glide.load.data.g_2).e().fileDescriptor,
                null,
                options
            )
        }
    }

    override fun toString(): String {
        // Kind 9 joins each segment's own text with commas and no brackets, so two segments give
        // "A,B". Other kinds use the default text.
        when (kind) {
            9 -> {
                val builder = StringBuilder()
                var previous: Segment? = null
                for (segment in primary as ArrayList<Segment>) {
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(segment.toString())
                    previous = segment
                }
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        val encoders = primary as HashMap<Any?, Any?>
        val context = EncoderContext(stream, encoders, secondary as HashMap<Any?, Any?>?, tertiary as ObjectEncoder?)
        // The encoder is looked up by the exact runtime class of value, so a subclass without its
        // own entry fails with EncodingException. The context also receives the map in secondary
        // and the encoder in tertiary.
        val encoder: Encoder? = encoders.get(value.javaClass) as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    fun attachTo(request: CaptchaRequest) {
        // Launches a CaptchaTask for the request in a scope built from the context in tertiary and
        // returns without waiting.
        CoroutineLauncher.launch(
            CoroutineLauncher.scope(tertiary as CoroutineContext),
            null,
            CaptchaTask(this, request, null, 0),
            3
        )
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        // Kind 0 delegates to f_2.v with the rewound buffer, and kind 1 to f_2.u after resetting
        // the stream to its mark.
        when (kind) {
            0 -> return com.bumptech.glide.f_2.v(secondary as List<*>?, ByteBufferUtil.rewind(primary as ByteBuffer))

            1 -> {
                val parsers = secondary as List<*>?
                val stream = (primary as com.bumptech.glide.load.data.g_2).b as RecyclableBufferedInputStream
                stream.reset()
                return com.bumptech.glide.f_2.u(parsers, stream, tertiary as ArrayPool?)
            }

            else -> {
                // Other kinds give each parser a fresh stream over the descriptor, with the same
                // release and rewinder.e() steps as hasMatchingHeader. The first type other than
                // UNKNOWN is returned; an empty list or all-UNKNOWN results give UNKNOWN.
                val parsers = secondary as List<*>
                val rewinder = primary as com.bumptech.glide.load.data.g_2
                val arrayPool = tertiary as ArrayPool?
                val size = parsers.size
                var index = 0
                while (true) {
                    var type: ImageType
                    if (index >= size) {
                        type = ImageType.UNKNOWN
                        return type
                    }
                    val parser = parsers[index] as HeaderParser
                    var stream: RecyclableBufferedInputStream? = null
                    type = try {
                        val fileDescriptor: FileDescriptor = rewinder.e().fileDescriptor
                        stream = RecyclableBufferedInputStream(
                            SentryFileInputStream.Factory.create(FileInputStream(fileDescriptor), fileDescriptor),
                            arrayPool!!
                        )
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        stream?.release()
                        rewinder.e()
                        throw e
                    }
                    stream!!.release()
                    rewinder.e()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
            }
        }
    }

    // Number of bits the segments need for the given version.
    fun getSize(version: QrVersion): Int {
        var total = 0
        for (segment in primary as ArrayList<Segment>) {
            val count = segment.characterCount
            val mode = segment.mode
            val headerBits = mode.getCharacterCountBits(version)
            // Each segment costs 4 mode bits plus the version's character-count bits. Ordinal 4
            // adds 8 bits per character, so 3 characters with 8 count bits cost 8 + 4 + 24 = 36.
            // Ordinal 6 adds 13 per character, ordinal 5 costs the count bits plus 12, and
            // ordinals other than 1 and 2 add nothing more.
            var bits = headerBits + 4
            val ordinal = mode.ordinal
            var remainderBits = 4
            if (ordinal != 1) {
                var extraBits = 6
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                bits += count * 13
                            }
                        } else {
                            bits = headerBits + 12
                        }
                    } else {
                        bits += segment.characterCount * 8
                    }
                } else {
                    // Ordinal 2 combines count, 2, 11 and the bits via Arith.scaledSum and adds 6
                    // bits when count is odd. Ordinal 1 uses 3 and 10 and adds 4 bits for
                    // remainder 1 and 7 for remainder 2, so 5 characters add 7.
                    val scaled = Arith.scaledSum(count, 2, 11, bits)
                    if (count % 2 != 1) {
                        extraBits = 0
                    }
                    bits = scaled + extraBits
                }
            } else {
                val scaled = Arith.scaledSum(count, 3, 10, bits)
                val remainder = count % 3
                if (remainder != 1) {
                    remainderBits = if (remainder == 2) 7 else 0
                }
                bits = scaled + remainderBits
            }
            total += bits
        }
        return total
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // Stores the arguments in slot order; get() uses this constructor to build the kind-20
        // scheduler holder.
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    override fun insertAt(index: Int, node: Any?) {
        val child = node as TreeNode
        (tertiary as TreeNode).insertChildAt(index, child)
    }

    constructor(event: com.google.android.gms.internal.measurement.b_2) {
        // Keeps the event, a clone of it in secondary and an empty event list in tertiary; clone()
        // copies through this constructor.
        kind = 11
        primary = event
        secondary = event.clone()
        tertiary = ArrayList<Any?>()
    }

    constructor(config: PaymentConfig) {
        kind = 10
        primary = config
        // The mutable flow in secondary starts at config, and tertiary exposes that same flow
        // read-only, so writes through secondary reach readers of tertiary.
        val state: MutableStateFlow<Any?> = MutableStateFlow(config)
        secondary = state
        tertiary = state.asStateFlow()
    }

    constructor(context: Context, name: String?, workContext: CoroutineContext) {
        kind = 25
        primary = context
        secondary = name
        // The tertiary value is created from g_2 with this holder and 28 on first access, not at
        // construction.
        tertiary = lazy(androidx.lifecycle.g_2(this, 28))
    }

    constructor(
        analyticsRequestExecutor: AnalyticsRequestExecutor,
        analyticsRequestFactory: AnalyticsRequestFactory,
        workContext: CoroutineContext,
    ) {
        kind = 5
        primary = analyticsRequestExecutor
        secondary = analyticsRequestFactory
        // The work context in tertiary is the context attachTo launches its CaptchaTask in.
        tertiary = workContext
    }

    constructor(
        config: SheetConfig,
        currentScreenFlow: StateFlow<*>,
        buttonsEnabledFlow: StateFlow<*>,
        paymentMethodMetadataFlow: StateFlow<*>,
        selectionFlow: StateFlow<*>,
        customPrimaryButtonUiStateFlow: MutableStateFlow<*>,
        cvcCompleteFlow: MutableStateFlow<*>,
        primaryAction: Action?,
        updateAction: Action?,
    ) {
        kind = 14
        primary = config
        secondary = primaryAction
        tertiary = updateAction
    }

    constructor(activity: BaseActivity?, owner: androidx.lifecycle.LifecycleOwner, onResult: Function1<*, *>?) {
        kind = 17
        primary = activity
        tertiary = com.bumptech.glide.e_2.b(-2, 6, null)
        // Construction has side effects: it adds a HolderLifecycleObserver to owner and starts a
        // ResultCollector in owner's lifecycleScope.
        owner.lifecycle.addObserver(HolderLifecycleObserver(this, 1))
        CoroutineLauncher.launch(owner.lifecycleScope, null, ResultCollector(owner, this, onResult, null, 3), 3)
    }

    constructor(application: Application, scope: CoroutineScope, host: CaptchaHost?) {
        kind = 16
        primary = scope
        secondary = host as androidx.fragment.app.ScreenPresenter<*>?
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val tracker: Tracker = Trackers.shared
        // A blank or empty site key becomes null and no initialisation starts. Otherwise an
        // InitTask for the key runs on the IO dispatcher inside scope.
        var siteKey: String? = remoteConfig.getString("re_captcha_site_key")
        if (siteKey.isNullOrBlank()) {
            siteKey = null
        }
        if (siteKey != null) {
            val defaultDispatcher: CoroutineDispatcher = coroutines.Dispatchers.background
            CoroutineLauncher.launch(
                scope,
                Dispatchers.IO,
                InitTask(this, application, siteKey, null, 4, false),
                2
            )
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 11 starts with two empty-named events and an empty list. Kind 21 starts with the
        // empty ThreadMap and a fresh lock for storeValue, and its main-thread value is null. Kind
        // 27 starts with three empty node sets for addToLists, and any other kind with three
        // WeakHashMaps.
        when (kind) {
            11 -> {
                primary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                secondary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                tertiary = ArrayList<Any?>()
            }

            21 -> {
                primary = AtomicReference<Any?>(ThreadIds.emptyMap)
                secondary = Any()
            }

            27 -> {
                primary = NodeSet(6, 0.toByte())
                secondary = NodeSet(6, 0.toByte())
                tertiary = NodeSet(6, 0.toByte())
            }

            else -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
        }
    }

    // Precomputes the two CMAC subkeys from the AES key.
    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        kind = 3
        // The key size is validated before anything is stored. The key spec is stored before the
        // FIPS check, so a failing check throws after primary is already set.
        KeySizes.validateAesKeySize(key.size)
        val keySpec = SecretKeySpec(key, "AES")
        primary = keySpec
        if (!Helpers.isFipsCompatible(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = EngineFactory.cipherFactory.delegate.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(1, keySpec)
        // The first subkey is BlockMath.doubleBlock of the encrypted all-zero block, and the
        // second is that subkey doubled again. compute uses the first for a full last block and
        // the second for a padded one.
        val firstSubKey = BlockMath.doubleBlock(cipher.doFinal(ByteArray(16)))
        secondary = firstSubKey
        tertiary = BlockMath.doubleBlock(firstSubKey)
    }

    constructor(onChanged: Runnable?) {
        kind = 29
        // Provides the slots observe and unregister use: the provider list, the
        // provider-to-container map and the change callback in primary.
        secondary = CopyOnWriteArrayList<Any?>()
        tertiary = HashMap<Any?, Any?>()
        primary = onChanged
    }

    constructor(options: MonitorOptions?, hint: io.sentry.hints.i_2?) {
        kind = 8
        // This is the checker hasGlyphCached casts from tertiary.
        tertiary = LegacyGlyphChecker()
        primary = hint
        secondary = options
    }

    constructor(
        repository: MetadataRepository,
        provider: LazyProvider?,
        glyphChecker: DefaultGlyphChecker?,
        exclusions: Set<*>,
    ) {
        kind = 15
        primary = provider
        secondary = repository
        tertiary = glyphChecker
        // The repository must already be in secondary, because matchEmojiSequence reads the trie
        // root from it. Each exclusion array becomes a string that is matched with processAll true
        // and a limit of one emoji into an ExclusionCollector; an empty set does nothing.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val collector = ExclusionCollector()
                collector.text = text
                matchEmojiSequence(text, 0, text.length, 1, true, collector)
            }
        }
    }

    constructor(state: ObservableValue, parent: TaggedHolder?) {
        kind = 6
        primary = state
        secondary = parent
        // The value at construction is the snapshot isSettled compares against by reference.
        tertiary = state.value
    }

    constructor(root: TreeNode?) {
        kind = 28
        // The root is both primary and the current node, and the stack starts empty.
        primary = root
        secondary = ArrayList<Any?>()
        tertiary = root
    }

    constructor(stream: InputStream?, parsers: ArrayList<*>?, arrayPool: ArrayPool?) {
        kind = 1
        // The pool and parser list are null-checked before the buffered source is built, which
        // lets the header methods use the pool with !!.
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        tertiary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        primary = com.bumptech.glide.load.data.g_2(stream, arrayPool)
    }

    constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, arrayPool: ArrayPool?) {
        kind = 2
        // Applies the same null checks as the stream constructor; primary wraps the descriptor.
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        tertiary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        primary = com.bumptech.glide.load.data.g_2(descriptor)
    }

    // Builds the segment list from the edge chain and picks the smallest version that fits.
    constructor(settings: RawSegments, version: QrVersion, lastEdge: SegmentInfo?) {
        kind = 9
        tertiary = settings
        val segments = ArrayList<Any?>()
        primary = segments
        var edge = lastEdge
        var length = 0
        var hasEci = 0
        var minVersion = 1
        var eciMode = QrMode.ECI
        // Edges are followed backward from lastEdge through previous, and segments are inserted at
        // index 0, so the list ends in forward order. length accumulates until a boundary: no
        // previous edge, a mode change or a charset change. At the boundary the total goes into
        // the new segment and length restarts at 0.
        while (true) {
            eciMode = QrMode.ECI
            minVersion = 1
            if (edge == null) {
                break
            }
            val charsetIndex = edge.eci
            length += edge.length
            val previous = edge.previous
            val mode = edge.mode
            val charsetChanged: Int
            // A charset change is either a first BYTE edge with eci other than 0 or any edge whose
            // eci differs from its previous edge. Such an edge also gets an ECI segment in front
            // of it.
            if (mode == QrMode.BYTE && previous == null && charsetIndex != 0 || previous != null && charsetIndex != previous.eci) {
                charsetChanged = 1
            } else {
                charsetChanged = 0
            }
            // hasEci latches. minVersion is 1 at the start of each pass and is copied from hasEci
            // only when no change occurs, so hasEci becomes 1 at the first change and stays 1.
            if (charsetChanged == 0) {
                minVersion = hasEci
            }
            if (previous == null || previous.mode != mode || charsetChanged != 0) {
                segments.add(0, Segment(this, mode, edge.start, charsetIndex, length))
                length = 0
            }
            if (charsetChanged != 0) {
                segments.add(0, Segment(this, eciMode, edge.start, edge.eci, 0))
            }
            hasEci = minVersion
            edge = previous
        }
        val gs1Format = settings.gs1Format
        val ecLevel = settings.ecLevel
        // In GS1 format, an ECI segment with eci 0 is placed first when a change was seen and the
        // list does not already start with ECI. FNC1_FIRST_POSITION then goes right after a
        // leading ECI segment, or at the front otherwise.
        if (gs1Format) {
            val first = segments.get(0) as Segment?
            if (first != null && first.mode != eciMode && hasEci != 0) {
                segments.add(0, Segment(this, eciMode, 0, 0, 0))
            }
            val head = segments.get(0) as Segment
            segments.add(if (head.mode == eciMode) 1 else 0, Segment(this, QrMode.FNC1_FIRST_POSITION, 0, 0, 0))
        }
        var number = version.versionNumber
        var maxVersion = 26
        // The bit total is computed once with the given version, and the search stays in that
        // version's range: up to 9 searches 1..9, up to 26 searches 10..26, and anything higher
        // searches 27..40.
        val range = FieldNumbers.ordinalOf(if (number <= 9) 1 else if (number <= 26) 2 else 3)
        if (range != 0) {
            if (range != 1) {
                minVersion = 27
                maxVersion = 40
            } else {
                minVersion = 10
            }
        } else {
            maxVersion = 9
        }
        val bits = getSize(version)
        // The number first grows until the bits fit or the range top is reached, then shrinks
        // while the next smaller version still fits and stays above the range bottom. For example,
        // starting at 5 in 1..9 where 3 fits but 2 does not, the result is 3.
        while (number < maxVersion && !Capacity.willFit(bits, QrVersion.getVersionForNumber(number), ecLevel)) {
            number++
        }
        while (number > minVersion && Capacity.willFit(bits, QrVersion.getVersionForNumber(number - 1), ecLevel)) {
            number--
        }
        // The chosen version is stored in secondary; it can still be too small when even the top
        // of the range does not fit.
        secondary = QrVersion.getVersionForNumber(number)
    }
}
