/*
 * Implements several callback interfaces in one class, where the Int a chooses the behaviour and
 * the untyped b holds whatever collaborator that behaviour needs, cast to the expected type on
 * each use. The secondary constructor fills b for three kinds by itself: a concurrent map of keyed
 * disposable sets used by e, f and g, an insertion-ordered set used by d, and a counter bumped by
 * a(). Disk-cache lookups in a and h lease a store, lowercase the key and either hand the lease to
 * the returned wrapper or close it. Lens lifecycle callbacks build a lens model through
 * b(LensInfo) and push timestamped events into the session's event sink, while k and a_6 choose a
 * pipeline by a.
 */
package com.belrorix.camerakit.internal

import android.os.SystemClock
import com.dalmenix.sdk.domain.LensInfo
import com.dalmenix.sdk.listener.LensLifecycleListener
import com.dalmenix.sdk.listener.MetadataPlaybackDelegate
import com.dalmenix.sdk.listener.PersistenceListener
import java.io.Closeable
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class cc0(@JvmField var b: Any?, @JvmField val a: Int) :
    om1, wq_2, g_2, PersistenceListener, LensLifecycleListener, cs2, qn2,
    MetadataPlaybackDelegate {

    /**
     * Any other arg leaves b null, so only methods that accept a null b (such as a_5) work for
     * such an instance unless b is assigned later; a cast on a null b to a non-null type throws.
     */
    constructor(arg: Int) : this(null, arg) {
        when (arg) {
            13 -> b = ConcurrentHashMap<Any, Any>()
            14 -> b = LinkedHashSet<Any>()
            21 -> b = AtomicLong()
        }
    }

    @Throws(IOException::class, InterruptedException::class)
    fun a(fileName: String): aq0? {
        var leaserTag: oi1? = null
        try {
            // Lowercasing with Locale.ROOT makes lookups case-insensitive and independent of the
            // device locale, so "Foo" and "FOO" reach the same entry.
            val key = fileName.lowercase(Locale.ROOT)
            leaserTag = (b as c61).a()
            // On a hit the lease is passed into the returned aq0 and is not closed here; only the
            // miss and failure paths close it.
            val snapshot = (leaserTag!!.a as af0).q(key)
            if (snapshot != null) {
                return aq0(
                    leaserTag,
                    snapshot,
                    key,
                )
            } else {
                (leaserTag.b as Closeable).close()
                return null
            }
        } catch (e: IOException) {
            // An IOException is logged and turned into a null result, the same as a miss, so
            // callers cannot tell a failure from an absent entry.
            ht0.y("DiskLruCacheBlobStore")
            if (leaserTag != null) {
                (leaserTag.b as Closeable).close()
            }
            return null
        }
    }

    @Throws(IOException::class)
    fun b(lensInfo: LensInfo): lh1 {
        val presetImageUris: List<LensCoreResourceUri>
        // Preset images are resolved only when the lens supports the preset API; otherwise the
        // shared iq1.a list is used.
        if (lensInfo.supportsPresetApi()) {
            val presetImages = lensInfo.presetImages
            val uriResolver = (b as ms).b
            // The result keeps the input order and size: each URI yields exactly one entry,
            // whether or not it was rewritten.
            val resolvedUris = ArrayList<LensCoreResourceUri>(presetImages.size)
            presetImageUris = resolvedUris
            for (uri in presetImages) {
                // Only sa1 and vp0 results pass through the resolver, using a and c respectively;
                // any other kind is added unchanged.
                var assetLocation = w01.h(uri)
                if (assetLocation is sa1) {
                    assetLocation = uriResolver.a(assetLocation)
                } else if (assetLocation is vp0) {
                    assetLocation = uriResolver.c(assetLocation)
                }
                resolvedUris.add(assetLocation)
            }
        } else {
            presetImageUris = iq1.a
        }
        return lh1(
            ia2(lensInfo.lensId),
            lensInfo.supportsTouchApi(),
            lensInfo.supportsPresetApi(),
            lensInfo.supportsExternalImage(),
            lensInfo.isTouchBlocking(),
            lensInfo.hasAudioEffect(),
            lensInfo.hasAudioAnalysis(),
            lensInfo.isBitmojiRequired(),
            lensInfo.isRedirectToBitmojiAppRequired(),
            presetImageUris
        )
    }

    override fun c(o: Any?): Boolean {
        val adjustment = o as kl.d_2
        // Fails when the adjustment holder is missing
        b as kl.h_2
        // The result depends only on whether the adjustment equals xa2.a; the cast of b is done
        // only for its check.
        return xa2.a.equals(adjustment)
    }

    /**
     * Removing a disposable that is absent or null leaves the set unchanged; the lock guards it
     * against concurrent d calls on this instance.
     */
    @Synchronized
    fun d(disposable: kw0?) {
        (b as LinkedHashSet<kw0?>).remove(disposable)
    }

    /**
     * Removes every key the selector matches and disposes their members, except a member that is
     * still listed under a key that remains. Example: with "x"→{p,q} and "y"→{q}, a selector
     * matching only "x" removes "x", disposes p and keeps q alive.
     */
    fun e(selector: g32) {
        val unselectedDisposables: MutableSet<Disposable>
        // Matching entries are removed under the monitor; the scan of the remaining keys and the
        // c() calls run after it is released.
        synchronized(this) {
            unselectedDisposables = LinkedHashSet()
            val i = (b as ConcurrentHashMap<String, Set<Disposable>>).entries.iterator()
            while (i.hasNext()) {
                val (key, value) = i.next()
                val matches = selector.a(key) as Boolean
                if (matches) {
                    unselectedDisposables += value
                    i.remove()
                }
            }
        }
        // The selector is called again for each surviving key, so it should return the same answer
        // for a key each time it is asked.
        val selectedIds = (b as ConcurrentHashMap<String, Set<Disposable>>)
            .entries
            .filter { (key, _) ->
                val matches = selector.a(key) as Boolean
                return@filter !matches
            }
        val selectedDisposables = ArrayList<Disposable>()
        for (current in selectedIds) {
            selectedDisposables.addAll(current.value)
        }
        // With no surviving keys, every removed member is disposed; otherwise members also held by
        // a surviving key are subtracted first.
        val disposables: Iterable<Disposable> =
            if (selectedDisposables.isEmpty()) unselectedDisposables.toSet()
            else {
                val others: Collection<Disposable> = selectedDisposables
                if (others is Set) {
                    val remaining = LinkedHashSet<Disposable>()
                    val iterator = unselectedDisposables.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        if (!others.contains(element)) {
                            remaining.add(element)
                        }
                    }

                    remaining
                } else {
                    val remaining = LinkedHashSet(unselectedDisposables)
                    remaining.removeAll(others)
                    remaining
                }
            }
        // Each member is disposed at most once here, because the candidates were gathered into a
        // set.
        for (element in disposables) {
            element.c()
        }
    }

    /**
     * Adds one disposable under key without disposing anything; the set already stored there is
     * replaced by a new union, and a duplicate add leaves the membership unchanged.
     */
    fun f(key: String, disposable: Disposable) {
        val disposables = Collections.singleton(disposable)
        synchronized(this) {
            if (
                !disposables.isEmpty()
            ) {
                val existing = (b as ConcurrentHashMap<String, Set<Disposable>>)[key]
                (b as ConcurrentHashMap<String, Set<Disposable>>)[key] =
                    if (existing != null) {
                        existing + disposables
                    } else {
                        disposables.toSet()
                    }
            }
        }
    }

    /**
     * Sets the key's members to disposableSet, disposing only the old members that are not in the
     * new set. Example: old {x,y} and new {y,z} dispose x, keep y and store {y,z}.
     */
    @Synchronized
    fun g(key: String, disposableSet: Set<Disposable>) {
        var existingDisposables =
            (b as ConcurrentHashMap<String, Set<Disposable>>)[key]
        if (existingDisposables == null) {
            existingDisposables = emptySet<Disposable>()
        }
        // An empty new set disposes every current member and removes the key; otherwise the new set
        // is stored under the key.
        val obsoleteDisposables: Iterable<Disposable> =
            if (disposableSet.isEmpty()) existingDisposables.toSet()
            else {
                val remaining = LinkedHashSet<Disposable>()
                for (element in existingDisposables) {
                    if (!disposableSet.contains(element)) {
                        remaining.add(element)
                    }
                }
                remaining
            }
        // Unlike e, disposal here runs while the monitor is held, so a c() call that reaches back
        // into this instance on another thread waits for g to finish.
        for (element in obsoleteDisposables) {
            element.c()
        }
        if (disposableSet.isNotEmpty()) {
            (b as ConcurrentHashMap<String, Set<Disposable>>)[key] = disposableSet
        } else {
            (b as ConcurrentHashMap<String, Set<Disposable>>).remove(key)
        }
    }

    /**
     * Works like the lookup in a(fileName), but requests an editor from the store and wraps a hit
     * in vk0 with the lease.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun h(s: String): vk0? {
        var leaserTag: oi1? = null
        try {
            val key = s.lowercase(Locale.ROOT)
            leaserTag = (b as c61).a()
            val editor = (leaserTag!!.a as af0).m(key)
            if (editor != null) {
                return vk0(leaserTag, editor, key)
            }
            (leaserTag.b as Closeable).close()
        } catch (e: IOException) {
            // Failures are logged and give null, and the lease is closed whenever it was obtained.
            ht0.y("DiskLruCacheBlobStore")
            if (leaserTag != null) {
                (leaserTag.b as Closeable).close()
            }
        }
        return null
    }

    /**
     * The value of a picks the host type and the first argument of the task t2_2. Example: a = 4
     * gives n = 9 on an f9_2 host, a = 25 gives 19 on an aa_2 host, and any unlisted value uses
     * f9_2 with 20.
     */
    override fun k(observer: ua0) {
        when (a) {
            0 -> {
                val host = b as ps0
                val holder = hd2()

                // The task is set on the observer and the holder is registered with host.b only if
                // the observer is not yet disposed.
                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    val task = t2_2(6, host, holder)
                    DisposableHelper.set(observer, rv1(task, 1))
                    host.b.add(holder)
                }

                // The disposed check runs again before delivery, so an observer disposed while the
                // task was being set does not receive the holder.
                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    observer.a(holder)
                }
                return
            }
            2, 4, 20, 22 -> {
                val host = b as f9_2
                val holder = hd2()
                val n = if (a == 2) {
                    7
                } else {
                    if (a == 4) 9 else if (a == 20) 17 else 18
                }

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    val task = t2_2(n, host, holder)
                    DisposableHelper.set(observer, rv1(task, 1))
                    host.b.add(holder)
                }

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    observer.a(holder)
                }
                return
            }
            9, 25 -> {
                val host = b as aa_2
                val holder = hd2()
                val n = if (a == 9) 11 else 19

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    val task = t2_2(n, host, holder)
                    DisposableHelper.set(observer, rv1(task, 1))
                    host.b.add(holder)
                }

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    observer.a(holder)
                }
                return
            }
            10 -> {
                val host = b as tr_2
                val holder = hd2()

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    val task = t2_2(12, host, holder)
                    DisposableHelper.set(observer, rv1(task, 1))
                    host.b.add(holder)
                }

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    observer.a(holder)
                }
                return
            }
            else -> {
                val host = b as f9_2
                val holder = hd2()

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    val task = t2_2(20, host, holder)
                    DisposableHelper.set(observer, rv1(task, 1))
                    host.b.add(holder)
                }

                if (!(
                    DisposableHelper.isDisposed(observer.get() as Disposable?))
                ) {
                    observer.a(holder)
                }
                return
            }
        }
    }

    /**
     * Wraps the id in ia2 and forwards a restore request to the processor's sink; nothing is
     * returned to the caller.
     */
    override fun requestRestore(id: String) {
        ht0.t("DefaultPersistenceProcessor")
        (b as cd1).b.a(wn1(ia2(id)))
    }

    override fun onLensFirstFrameReady(lens: LensInfo) {
        val session = b as ms
        // Elapsed-realtime nanoseconds are monotonic since boot and are not affected by changes to
        // the wall clock; the event carries this value together with the millisecond value.
        val timestampNanos = SystemClock.elapsedRealtimeNanos()
        val unit=TimeUnit.MILLISECONDS
        val millis = a3.a_2.l(unit,"timeUnit",unit)
        val loggers = gj2.a
        lens.toString()
        ht0.t("DefaultFilterApplicator")
        val events = session.e
        // The model is built through b(LensInfo), so preset images are resolved before the event
        // is emitted.
        val lensModel = b(lens)
        val firstFrameEvent = jm1(lensModel,timestampNanos,millis)
        events.a(firstFrameEvent)
    }

    override fun onLensResourcesLoaded(lens: LensInfo) {
        val session = b as ms
        val timestampNanos = SystemClock.elapsedRealtimeNanos()
        val unit=TimeUnit.MILLISECONDS
        val millis = a3.a_2.l(unit,"timeUnit",unit)
        val loggers = gj2.a
        lens.toString()
        ht0.t("DefaultFilterApplicator")
        val events = session.e
        // This event is built in the same way as the first-frame event; only the event type pw1
        // differs.
        val lensModel = b(lens)
        val resourcesLoadedEvent = pw1(lensModel,timestampNanos,millis)
        events.a(resourcesLoadedEvent)
    }

    override fun onLensTurnOff(lens: LensInfo) {
        val session = b as ms
        val timestampNanos = SystemClock.elapsedRealtimeNanos()
        val u=TimeUnit.MILLISECONDS
        val millis = a3.a_2.l(u,"timeUnit",u)
        val loggers = gj2.a
        lens.toString()
        ht0.t("DefaultFilterApplicator")
        // The session is told about the lens id before the turn-off event is queued.
        session.c(lens.lensId)
        val events = session.e
        // The model is built inline with iq1.a as the preset list, so turning a lens off never
        // resolves preset image URIs.
        val lensModel = lh1(ia2(lens.lensId),
            lens.supportsTouchApi() ,lens.supportsPresetApi(),lens.supportsExternalImage(),
            lens.isTouchBlocking() ,lens.hasAudioEffect()   ,lens.hasAudioAnalysis()     ,
            lens.isBitmojiRequired() ,lens.isRedirectToBitmojiAppRequired(),iq1.a    )
        val turnOffEvent = c22(lensModel,timestampNanos,millis)
        events.a(turnOffEvent)
    }

    override fun onLensTurnOn(lens: LensInfo) {
        val session = b as ms
        val timestampNanos = SystemClock.elapsedRealtimeNanos()
        val u1=TimeUnit.MILLISECONDS
        val millis = a3.a_2.l(u1,"timeUnit",u1)
        val loggers = gj2.a
        lens.toString()
        ht0.t("DefaultFilterApplicator")
        // The session's current state is read and passed to session.d while the lock is held; the
        // finally block releases the lock even if that call throws.
        val lock = session.f
        lock.lock()
        try {
            val current = session.X
            session.d.e(li_2(current,13))
        } finally {
            lock.unlock()
        }
        val events = session.e
        val lensModel = b(lens)
        val turnOnEvent = d72(lensModel,timestampNanos,millis)
        events.a(turnOnEvent)
    }

    override fun requestSave(id: String, bs: ByteArray?) {
        var bs = bs
        // A null payload is replaced with va2.m, so the save request sent to the processor always
        // carries a non-null array.
        if (bs == null) {
            bs = va2.m
        }

        bs.toString()
        ht0.t("DefaultPersistenceProcessor")

        (b as cd1).b.a(us1(ia2(id), bs))
    }

    override fun provideMetadataFilePath(): String? {
        return (b as fv0).a
    }

    override fun a_5(): Any? {
        // Returns b cast to Executor, which is null when b is null.
        return b as Executor?
    }

    override fun a_6(o: Any?): Any? {
        // The value of a selects the transformation; every case casts o and b to the types that
        // case expects.
        when (a) {
            1 -> {
                // The input is only checked by the cast; the result is built from the view's four
                // bound coordinates.
                o as tg_2
                val view = b as fi1
                return w42(
                    view.getLeft(),
                    view.getTop(),
                    view.getRight(),
                    view.getBottom()
                )
            }
            8 -> {
                val results = o as Array<Any?>
                val resourcesByRequest = LinkedHashMap<Any?, Any?>()
                // For each request/resource pair, the old disposables stored in b under the
                // request's key are disposed, except one equal to the new resource; b itself is
                // not modified.
                for (currentElement in results) {
                    val pair = currentElement as oi1
                    val request = pair.a as r6_2
                    val resource = pair.b as xq2?
                    val staleDisposables = (b as Map<*, *>).get(request.a.a) as Set<*>?
                    if (staleDisposables != null) {
                        for (element in staleDisposables) {
                            val disposable = element as Disposable
                            if (!(disposable == resource)) {
                                disposable.c()
                            }
                        }
                    }
                    // Insertion order follows the input array; a repeated request keeps its first
                    // position but ends up with the last resource given for it.
                    resourcesByRequest.put(request, resource)
                }
                return resourcesByRequest
            }
            16 -> {
                val lenses = o as List<*>
                val sources = b as jn1
                val first = sources.b as ph0
                val second = sources.c as ph0
                val zipper = ox1(xk0.s0, 6)
                // The two ph0 sources from b are combined through the ox1 zipper, then joined with
                // the lens list wrapped in z00.
                val zipped = p7_2(7, arrayOf<h60>(first, second), zipper)
                return a31(zipped, z00(1, lenses), 0)
            }
            17 -> {
                val processor = o as jl.a_2
                val sink = jb_2(4, processor, b as c2.m_2?)
                val wrapped = ab.q_2(sink)
                return op_2(wrapped, 2)
            }
            19 -> {
                // The set capacity is sized for the number of options each branch adds: one, two
                // or three.
                val capacity = d01.a(1)
                // The input type has no values: a non-null input fails the cast and null fails the check
                if (o != null) {
                    throw ClassCastException()
                }
                va2.G(null, "input")
                val source = b as w01?
                val options: LinkedHashSet<jl.t_2>
                // The first matching type wins, so if one source type extends another, the order
                // of these checks decides which options apply.
                if (source is c90) {
                    options = LinkedHashSet(capacity)
                    Collections.addAll(options, jl.r_2.a)
                } else if (source is pp0) {
                    options = LinkedHashSet(capacity)
                    Collections.addAll(options, jl.r_2.b)
                } else if (source is h01) {
                    options = LinkedHashSet(d01.a(2))
                    Collections.addAll(options, jl.q_2.b, jl.r_2.b)
                } else if (source is r51) {
                    options = LinkedHashSet(capacity)
                    Collections.addAll(options, jl.q_2.b)
                } else {
                    // Any other source, including a null one, gets all three options.
                    options = LinkedHashSet(d01.a(3))
                    Collections.addAll(options, jl.q_2.a, jl.q_2.b, jl.r_2.a)
                }
                val filter = jl.u_2(options)
                val combined = cp0(filter, 21)
                return op_2(combined, 2).M(nj(13))
            }
            24 -> {
                val request = o as ka2
                // Requests with i set skip b entirely and return a value built from the request's
                // own fields and w01.e.
                if (request.i) {
                    return em0.H(hf2(request.a, request.c, w01.e, request.f))
                } else {
                    val source = b as dd2
                    val upstream = source.b
                    val mode = source.c
                    // The mode is mapped through the s81.a table: case 1 uses a deferred task,
                    // cases 2 and 3 observe upstream with j32 flag 0 or 1, and any other mapping
                    // throws.
                    when (s81.a[x.x_2.m(mode)]) {
                        1 -> {
                            val task = u1_2(11, request, source)
                            return l60(task, 5).j()
                        }
                        2 -> {
                            val observer = j32(source, request, 0)
                            return vj_2(3, upstream, observer)
                        }
                        3 -> {
                            val observer = j32(source, request, 1)
                            return vj_2(3, upstream, observer)
                        }
                        else -> {
                            throw a9.j0_2(7)
                        }
                    }
                }
            }
            3 -> {
                // Delegates directly to the zx0 in b and casts the result to q5.
                return (b as zx0).a(o) as q5?
            }
            else -> {
                // Every a value not matched above lands here and expects o to be an ev_2 and b a
                // p5_2 or null.
                val lensCore = o as ev_2
                val observable = lensCore.v().e()
                val processor = ih0(b as p5_2?, 26)
                val dispatched = cj_2(observable, processor, 0)
                val consumer = x3_2(lensCore, 19)
                return uc_2(
                    dispatched,
                    consumer,
                    2
                )
            }
        }
    }

    /**
     * Counts calls on the AtomicLong set up by the constructor for arg 21; increments are atomic,
     * so concurrent calls are never lost.
     */
    override fun a() {
        (b as AtomicLong).getAndAdd(1L)
    }

    /**
     * This overload ignores its argument and does nothing.
     */
    override fun a(o: Any?) {}
}
