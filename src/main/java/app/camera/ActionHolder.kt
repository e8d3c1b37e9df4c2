/*
 * Wraps one `target` object plus a `mode` number and an `isWorking` flag, and puts many unrelated
 * operations on that one shape. These include escaped string writing into a character buffer, a
 * one-shot flag-set builder, a list of futures that can be cancelled or combined, text-line
 * queries, bidirectional text detection, bottom-sheet inset handling, menu callbacks,
 * capture-callback monitoring and a beep player. Each constructor fixes what `target` holds, and
 * each method casts `target` to the type it needs. A method therefore only works on an instance
 * built by the matching constructor. `isWorking` means something different for each use: a lock, a
 * reentrancy guard, a first-item marker or a fallback value.
 */
package app.camera

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.MutableLiveData
import c2.m_2
import com.cytatro.R
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.J
import com.google.android.material.bottomsheet.m
import com.google.android.material.bottomsheet.o
import com.google.android.material.bottomsheet.p
import com.google.android.material.bottomsheet.q
import com.google.android.material.bottomsheet.s
import com.google.android.material.bottomsheet.t
import com.google.android.material.bottomsheet.u
import com.google.android.material.bottomsheet.v
import com.google.android.material.bottomsheet.w
import com.google.common.util.concurrent.ListenableFuture
import com.journeyapps.barcodescanner.CaptureActivity
import com.belrorix.camerakit.internal.a31
import com.belrorix.camerakit.internal.Function3
import com.belrorix.camerakit.internal.Observable3
import com.belrorix.camerakit.internal.eh_2
import com.belrorix.camerakit.internal.g9_2
import com.belrorix.camerakit.internal.oq2
import com.belrorix.camerakit.internal.sj1
import com.belrorix.camerakit.internal.t91
import com.belrorix.camerakit.internal.wo0
import com.belrorix.camerakit.internal.wq_2
import com.belrorix.camerakit.internal.ze1
import app.viewutil.y1_2
import io.sentry.android.core.r0
import io.sentry.android.replay.util.h_2
import j.h0_2
import androidx.appcompat.view.menu.MenuBuilder
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import o.w_2
import qs.f1_2
import rf.n_2
import rh.k
import t3.g0_2
import t3.m0_2
import u3.r_2
import u3.s_2
import vu.x_2
import app.camera2.b0_2
import app.camera2.r1_2

open class ActionHolder : wq_2, Function3, n_2, h_2, w_2, k {
    companion object {
        @JvmStatic
        fun isMultiFlash(characteristics: y.k): Boolean {
            // Returns false on API level 34 and below without reading the characteristics, so the
            // mode search only runs on newer releases.
            if (Build.VERSION.SDK_INT <= 34) {
                return false
            }
            // Looks for AE mode 6 among the available AE modes
            val control_ae_available_modes =
                characteristics.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) as IntArray?
            if (control_ae_available_modes != null) {
                // One match is enough; a null array falls through to false.
                for (available_mode in control_ae_available_modes) {
                    if (available_mode == 6) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Only `a_6` reads `mode`; it picks the branch there.
     */
    @JvmField
    var mode: Int

    /**
     * Casts of `target` are unchecked, so calling a method on an instance built for another
     * purpose throws `ClassCastException`.
     */
    @JvmField
    val target: Any?

    @JvmField
    var isWorking = false

    constructor(uri: Uri?, flag: Boolean, extra: Boolean) {
        mode = 1
        target = uri
        isWorking = flag
    }

    /**
     * Widens to `Long` and passes decimal text to `q`, as `writeByte` and `writeInt` do, so every
     * integer width yields the same digits; for example, a short -5 writes "-5".
     */
    fun writeShort(value: Short) {
        (target as m_2).q(value.toLong().toString())
    }

    /**
     * Writes `value` between double quotes into `writer.c` at index `b`. The fast path copies the
     * whole string, then scans the copy. At the first character flagged in `x_2.b`, it switches to
     * the slow path, which rewrites from that slot onward with escapes. For example, "ab" with
     * nothing flagged fills `start` to `start+3` and leaves `b` at `start+4`.
     */
    fun writeEscapedString(value: String) {
        val writer = target as m_2
        // `h` is given `length + 2`, the exact count the fast path writes: the text and both
        // quotes.
        writer.h(writer.b, value.length + 2)
        val chars = writer.c as CharArray
        val start = writer.b
        val first = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, first, 0, length)
        val end = length + first
        for (index in first until end) {
            val ch = chars[index]
            val markers = x_2.b
            // A character is flagged only when its code lies inside the table and its entry is
            // nonzero; codes past the table end are never escaped.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // Slow path: escape the rest of the string character by character
                var position = index
                // `index - first` maps the buffer slot back to the string index, so escaping
                // resumes at the flagged character and overwrites the unescaped copy from there.
                for (source in index - first until value.length) {
                    writer.h(position, 2)
                    val next = value[source]
                    val escapeMarkers = x_2.b
                    if (next.code < escapeMarkers.size) {
                        val marker = escapeMarkers[next.code]
                        if (marker.toInt() != 0) {
                            // A marker of 1 writes the whole replacement string from `x_2.a`; any
                            // other nonzero marker writes a backslash followed by the marker as a
                            // character.
                            if (marker.toInt() == 1) {
                                val escaped = x_2.a[next.code]!!
                                writer.h(position, escaped.length)
                                escaped.toCharArray(writer.c as CharArray, position, 0, escaped.length)
                                position += escaped.length
                                writer.b = position
                                continue
                            }
                            val buffer = writer.c as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.b = position
                            continue
                        }
                    }
                    (writer.c as CharArray)[position] = next
                    position++
                }
                // The closing quote goes after the last escaped character, and the early return
                // skips the fast-path ending below.
                writer.h(position, 1)
                (writer.c as CharArray)[position] = '"'
                writer.b = position + 1
                return
            }
        }
        // Fast path only: no character was flagged, so the quote follows the copied text directly.
        chars[end] = '"'
        writer.b = end + 1
    }

    /**
     * If no `recycle` is in progress and `deferred` is false, runs `resource.c()` inline with
     * `isWorking` as a reentrancy guard. Otherwise it posts message 1 carrying the resource to the
     * `Handler` in `target`. A nested call made from inside `c()` on the same thread therefore
     * gets queued instead of recursing.
     */
    @Synchronized
    fun recycle(resource: t8.x_2, deferred: Boolean) {
        if (!isWorking && !deferred) {
            isWorking = true
            resource.c()
            isWorking = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    /**
     * Acts only on a change. Switching off enters and leaves the monitor `a`, so it waits until no
     * other thread holds that monitor.
     */
    fun setActive(active: Boolean) {
        if (active != isWorking) {
            isWorking = active
            if (!active) {
                // Only acquires and releases the lock
                synchronized((target as ad.c_2).a) {
                }
            }
        }
    }

    fun start() {}

    /**
     * Cancels from a `LinkedList` copy, so the loop never iterates the shared synchronized list
     * itself. `cancel(true)` allows interruption, and a null entry makes `requireNonNull` throw.
     */
    fun cancelAll() {
        val pending = LinkedList(target as List<*>)
        while (!pending.isEmpty()) {
            val future = pending.poll() as ListenableFuture<*>?
            Objects.requireNonNull(future)
            future!!.cancel(true)
        }
    }

    fun stop() {}

    /**
     * The three attribute factories differ only in value type and the trailing int: 0 for long, 1
     * for boolean, 3 for string.
     */
    fun newLongAttribute(value: Long, name: String?): m4_2 {
        m4_2.g
        return m4_2(this, name, value, 0)
    }

    fun newBooleanAttribute(name: String?, value: Boolean): m4_2 {
        m4_2.g
        return m4_2(this, name, value, 1)
    }

    fun newStringAttribute(name: String?, value: String?): m4_2 {
        m4_2.g
        return m4_2(this, name, value, 3)
    }

    /**
     * In mode 2, a non-empty set is wrapped with the `wo0` target and `isWorking`, and an empty
     * set returns `t91.a`. The default branch switches the `Observable3` target onto a fresh
     * mode-2 holder built from the incoming `wo0`; that holder later receives the set.
     */
    override fun a_6(o1: Any?): Any? {
        when (mode) {
            2 -> {
                val set = o1 as Set<*>
                val result: sj1
                if (!set.isEmpty()) {
                    result = ze1(g9_2(target as wo0, set, isWorking))
                } else {
                    result = t91.a
                }
                return result
            }
            3 -> {
                o1 as Boolean
                throw NullPointerException()
            }
            else -> {
                val processor = o1 as wo0
                return (target as Observable3).switchMapCompletable(ActionHolder(processor, isWorking, 2))
            }
        }
    }

    /**
     * `apply` and `a_6` share one dispatch.
     */
    override fun apply(value: Any?): Any? = a_6(value)

    /**
     * `b`, `e`, `g`, `h` and `k` all need an `m0_2` target; `b` and `e` pass the raw value through
     * `ut.a_2.L`.
     */
    override fun b(line: Int): Int {
        return ut.a_2.L((target as m0_2).b.d(line))
    }

    /**
     * One-shot: the first call locks the builder and wraps the array, and any later `build` or
     * `add` throws `IllegalStateException`, so every `add` must come first.
     */
    fun build(): oq2 {
        if (isWorking) {
            throw IllegalStateException()
        }
        isWorking = true
        return oq2(target as SparseBooleanArray)
    }

    /**
     * Subtracts `g(line)` only when `isWorking` is false and `h()` is 1; for example, position 40
     * with `g(line)` 10 returns 30.
     */
    override fun d(line: Int, offset: Int): Float {
        val layout = target as m0_2
        val position = layout.d(offset, true)
        return if (!isWorking && h() == 1) position - layout.g(line) else position
    }

    override fun e(line: Int): Int {
        return ut.a_2.L((target as m0_2).b.b(line))
    }

    /**
     * `isWorking` blocks reentry, so a close that fires again while popups are being dismissed
     * returns at once instead of notifying `onPanelClosed` twice.
     */
    override fun f(menu: MenuBuilder, closeAll: Boolean) {
        val callback = target as h0_2
        if (isWorking) {
            return
        }
        isWorking = true
        val menuView: ActionMenuView? = callback.b.a.a
        // Hides the overflow menu and dismisses the open action button popup.
        menuView?.dismissPopupMenus()
        callback.c.onPanelClosed(108, menu)
        isWorking = false
    }

    override fun g(line: Int): Int {
        return (target as m0_2).i(line)
    }

    override fun h(): Int {
        return (target as m0_2).b.f
    }

    /**
     * Applies window insets to the bottom-sheet view and always returns `insets` unchanged. Bottom
     * padding comes from the insets plus `padding.d` only when `behavior.o` is set. In RTL the
     * left and right base paddings swap; for example, `padding.a` = 16, `padding.c` = 8 and a left
     * inset of 0 give a left padding of 8. `layoutParams` is reassigned only when some margin
     * changed.
     */
    override fun i(view: View, insets: y1_2, padding: f1_2): y1_2 {
        val impl = insets.a
        val systemBars = impl.g(519)
        val gestures = impl.g(32)
        val behavior = target as BottomSheetBehavior<*>
        val top = systemBars.b
        val right = systemBars.c
        val left = systemBars.a
        behavior.w = top
        val rtl = rf.m_2.f(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val bottomPaddingFromInsets = behavior.o
        if (bottomPaddingFromInsets) {
            behavior.v = insets.a()
            paddingBottom = behavior.v + padding.d
        }
        if (behavior.p) {
            paddingLeft = (if (rtl) padding.c else padding.a) + left
        }
        if (behavior.q) {
            paddingRight = (if (rtl) padding.a else padding.c) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (behavior.u && layoutParams.topMargin != systemBars.b) {
            layoutParams.topMargin = systemBars.b
            changed = true
        }
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // Here `isWorking` decides whether the gesture bottom inset is stored in `behavior.m`;
        // `J()` runs only if that happened or if bottom padding came from the insets.
        val gestureInsets = isWorking
        if (gestureInsets) {
            behavior.m = gestures.d
        }
        if (!bottomPaddingFromInsets && !gestureInsets) {
            return insets
        }
        behavior.J()
        return insets
    }

    override fun j(): Int? {
        return null
    }

    override fun k(line: Int): Int {
        return (target as m0_2).e(line, true)
    }

    override fun l(line: Int): Int {
        val paragraphs = (target as m0_2).b
        paragraphs.k(line)
        val infos = paragraphs.h
        val info = infos[g0_2.e(line, infos)] as t3.r_2
        val layout: Layout = (info.a.e as r_2).f
        s_2.a
        if (layout.getEllipsisCount(line - info.startLine) > 0) {
            return 1
        }
        return 0
    }

    /**
     * Uses the same panel id as `f` and always reports the menu as handled.
     */
    override fun m(menu: MenuBuilder): Boolean {
        (target as h0_2).c.onMenuOpened(108, menu)
        return true
    }

    /** The flag form TaggedDelegate.applyFlag calls: adds the flag as add does. */
    fun addKey(flag: Int) = add(flag)

    /**
     * Adding the same flag twice leaves one true entry.
     */
    fun add(flag: Int) {
        if (isWorking) {
            throw IllegalStateException()
        }
        (target as SparseBooleanArray).append(flag, true)
    }

    /**
     * Only when `isWorking` is set does it create listener `f_2(0)` and add its completer to the
     * shared list, where `cancelAll` and `whenAllDone` see it. It also schedules `e_2` on the
     * completer's completion. It returns a `b0_2` holding both the listener and the caller's
     * callback. Otherwise it returns `callback` untouched, which may be null.
     */
    fun monitor(callback: CameraCaptureSession.CaptureCallback?): CameraCaptureSession.CaptureCallback? {
        if (isWorking) {
            val listener = f_2(0)
            val completer = listener.b as k4.k
            (target as MutableList<Any?>).add(completer)
            Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
            val removal = androidx.fragment.app.e_2(this, listener, completer, 1)
            val executor = l0.m_2.t()
            completer.b.c(removal, executor)
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback?>(listener, callback)
            return b0_2(callbacks)
        }
        return callback
    }

    fun defaultIsRtl(): Boolean {
        return isWorking
    }

    /**
     * An empty list returns `n0.l_2.c` at once. Otherwise it combines a snapshot, so futures added
     * later by `monitor` are not awaited by this call.
     */
    fun whenAllDone(): ListenableFuture<*> {
        val futures = target as List<*>
        if (futures.isEmpty()) {
            return n0.l_2.c
        }
        val snapshot = ArrayList(futures)
        val combined = n0.m_2(ArrayList(snapshot), false, l0.m_2.t())
        val mapper = a0.a_2(11)
        val executor = l0.m_2.t()
        return n0.j_2.d(n0.j_2.g(combined, io.sentry.android.core.internal.util.f_2(mapper, 15), executor))
    }

    /**
     * Throws if `count` is negative or longer than `text`. It scans until the first character with
     * a strong direction: 0 is `Character.DIRECTIONALITY_LEFT_TO_RIGHT`, 1 and 2 are the
     * right-to-left kinds, and 14 to 17 are embeddings and overrides. For example, "1abc": the
     * digit leaves `state` at 2, then 'a' sets 1, so the result is false. With no strong
     * character, it returns `defaultIsRtl()`.
     */
    fun isRtl(text: CharSequence?, count: Int): Boolean {
        if (text == null || count < 0 || text.length - count < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = target as g5.e_2?
        if (algorithm == null) {
            return defaultIsRtl()
        }
        // 0 = right to left, 1 = left to right, 2 = unknown
        var state = 2
        var index = 0
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(text[index])
            g5.f_2.a
            state = when (directionality.toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            index++
        }
        if (state != 0) {
            if (state != 1) {
                return defaultIsRtl()
            }
            return false
        }
        return true
    }

    /**
     * Clearing the flag also makes the next `a` call emit a ", " separator.
     */
    fun resetFlag() {
        isWorking = false
    }

    /**
     * Reads the raw beep through the `Context` kept by the `CaptureActivity` constructor. The
     * descriptor closes in `finally` whether or not `setDataSource` succeeds, and on `IOException`
     * the player is reset and released.
     */
    fun playBeep() {
        val player = MediaPlayer()
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(2).build())
        player.setOnCompletionListener(gj.b_2())
        player.setOnErrorListener(gj.c_2(0))
        try {
            val descriptor: AssetFileDescriptor =
                (target as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            } finally {
                descriptor.close()
            }
            player.setVolume(0.1f, 0.1f)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            r0.l("g", e)
            player.reset()
            player.release()
        }
    }

    fun writeByte(value: Byte) {
        (target as m_2).q(value.toLong().toString())
    }

    /**
     * Writes one raw character with no quoting or escaping and advances `b`.
     */
    fun writeChar(value: Char) {
        val writer = target as m_2
        writer.h(writer.b, 1)
        (writer.c as CharArray)[writer.b++] = value
    }

    fun writeInt(value: Int) {
        (target as m_2).q(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        (target as m_2).q(value.toString())
    }

    /**
     * Unlike `writeEscapedString`, adds no quotes and no escaping.
     */
    fun writeString(v: String) {
        (target as m_2).q(v)
    }

    /**
     * `isWorking` stays false.
     */
    constructor(value: Any?, mode: Int) {
        this.mode = mode
        target = value
    }

    /**
     * `isWorking` starts true, so `build` and `add` throw at once and `recycle` always posts to
     * the handler.
     */
    constructor(value: Any?, mode: Int, flag: Boolean) {
        this.mode = mode
        target = value
        isWorking = true
    }

    constructor(value: Any?, flag: Boolean, mode: Int) {
        this.mode = mode
        target = value
        isWorking = flag
    }

    /**
     * Mode 13 makes a main-looper `Handler` for `recycle`. Mode 14 leaves `target` null, which
     * `isRtl` treats as no algorithm. Other modes get a `SparseBooleanArray` for `add` and
     * `build`.
     */
    constructor(mode: Int) {
        this.mode = mode
        target = when (mode) {
            13 -> Handler(Looper.getMainLooper(), cg.a_2(1))
            14 -> null
            else -> SparseBooleanArray()
        }
    }

    constructor(owner: eh_2?, flag: Boolean, handler: a31?) {
        mode = 3
        isWorking = flag
        target = handler
    }

    /**
     * Builds a comma-separated index list; while `isWorking` is true, the next index is treated as
     * first. For example, starting true, indices 2 and 5 give "2, 5".
     */
    override fun a(descriptor: rh.j_2?, index: Int) {
        val builder = target as StringBuilder
        if (isWorking) {
            isWorking = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    /**
     * Keeps the application context rather than the activity; `playBeep` needs only resources.
     */
    constructor(activity: CaptureActivity) {
        mode = 8
        isWorking = true
        activity.setVolumeControlStream(3)
        target = activity.applicationContext
    }

    /**
     * The synchronized list is shared by `monitor`, `cancelAll` and `whenAllDone`; `constraint`
     * turns monitoring on.
     */
    constructor(constraint: Boolean) {
        mode = 0
        target = Collections.synchronizedList(ArrayList<Any?>())
        isWorking = constraint
    }

    constructor(flag: Boolean, values: Array<String>?) {
        mode = 9
        isWorking = flag
        target = values
    }

    /**
     * The fresh `ad.c_2(5)` is the monitor `setActive` waits on.
     */
    constructor(cameraControl: x.m_2?, executor: m0.f_2?) {
        mode = 16
        isWorking = false
        target = ad.c_2(5)
    }

    /**
     * Registers the `r1_2` callback with camera control only when `isMultiFlash` reports support.
     */
    constructor(cameraControl: x.m_2, characteristics: y.k, executor: m0.f_2?) {
        mode = 17
        AtomicInteger(-1)
        target = Any()
        val supported = isMultiFlash(characteristics)
        MutableLiveData(-1)
        val callback = r1_2()
        if (supported) {
            cameraControl.a(callback)
        }
    }

    /**
     * Mode 6 backs `isRtl`, with `defaultRtl` as its fallback answer.
     */
    constructor(algorithm: g5.e_2?, defaultRtl: Boolean) {
        mode = 6
        target = algorithm
        isWorking = defaultRtl
    }
}
