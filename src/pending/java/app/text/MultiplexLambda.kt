/*
 * Bundles many unrelated one-argument callbacks into one class: kind selects a branch, captured
 * holds the object that branch works on, and the argument is cast to whatever that branch expects.
 * Most branches return b0_2.a, but some return a computed value such as the consumed delta, a
 * navigation entry, the controller or an encoded pair. A kind paired with the wrong captured or
 * argument type fails with a ClassCastException.
 */
package app.text

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.google.common.util.concurrent.ListenableFuture
import ct.b0_2
import java.io.File
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import ui.k2_2

/** Single-argument function whose behaviour is selected by [kind]. */
class MultiplexLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The extras argument is not stored; this always builds the kind 10 navigation matcher over
     * the navigator.
     */
    constructor(navigator: s6.p0_2, extras: s6.e0_2?) : this(navigator, 10)

    override operator fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Cancels only when a non-null throwable arrives, so a normal completion leaves
                // the signal alone.
                if ((p0 as Throwable?) != null) (captured as CancellationSignal).cancel()
                b0_2.a
            }
            1 -> {
                (p0 as SemanticsConfiguration).e(u1.w_2.c, u1.v_2(
                            q1.j0_2.Cursor,
                            (captured as u1.k).a(),
                            2,
                            true,
                        ))
                b0_2.a
            }
            2 -> {
                val matrix = (p0 as q2.b0_2).a
                val node = captured as g3.x_2
                // The node's matrix update runs only when i() is true.
                if (node.i()) {
                    g3.j1_2.h(node).d(node, matrix)
                }
                b0_2.a
            }
            3 -> {
                var delta = (p0 as Number).toFloat()
                with(captured as q1.n1_2) {
                    // Keeps the new offset within 0..b
                    val acceleratedOffset = a.t() + delta
                    // For example, with a at 90, b at 100 and delta 20, the sum 110 exceeds 100,
                    // so delta becomes 10 and the offset ends at 100; with a at 5 and delta -8 it
                    // becomes -5. The clamped delta, not the requested one, is returned.
                    delta = when {
                        acceleratedOffset > b.t() -> b.t() - a.t()
                        acceleratedOffset < 0f -> -a.t()
                        else -> delta
                    }
                    a.u(a.t() + delta)
                }
                delta
            }
            4 -> {
                val layer = p0 as q2.j0_2
                with(captured as q2.m0_2) {
                    layer.d(v0)
                    layer.f(w0)
                    layer.a(x0)
                    layer.g(0.0f)
                    // Flag bits 1024, 2048 and 524288 are set in layer.a only when the matching
                    // field actually changes, so unchanged values leave the mask as it was.
                    if (layer.Y != y0) {
                        layer.a = layer.a or 1024
                        layer.Y = y0
                    }
                    if (layer.Z != z0) {
                        layer.a = layer.a or 2048
                        layer.Z = z0
                    }
                    layer.j(A0)
                    layer.h(B0)
                    layer.c(C0)
                    layer.b(D0)
                    layer.i(E0)
                    if (layer.w0 != F0) {
                        layer.a = layer.a or 524288
                        layer.w0 = F0
                    }
                }
                b0_2.a
            }
            5 -> {
                q3.w_2.d(
                            p0 as SemanticsConfiguration,
                            (captured as q3.h_2).a,
                        )
                b0_2.a
            }
            6 -> {
                (p0 as MutableList<Float?>).add((captured as m1.k0_2).invoke() as Float?)
                // Always reports true after appending, even when the supplier returns null.
                true
            }
            7 -> {
                val error = p0 as Throwable?
                with(captured as r5.w_2) {
                    // A non-null error is wrapped in r5.g0_2 and handed to h.q before the held
                    // value is closed.
                    if (error != null) h.q(r5.g0_2(error))
                    // The value is cast and closed only when j.b differs from ct.x_2.a.
                    if (j.b != ct.x_2.a) (j.value as r5.d0_2).close()
                }
                b0_2.a
            }
            8 -> {
                val file = p0 as File
                r5.o0_2((captured as ju.d_2).a, file)
            }
            9 -> {
                val event = p0 as y3.g_2
                (captured as s1.t_2).a(event)
                b0_2.a
            }
            10 -> {
                val entry = p0 as s6.k
                val navigator = captured as s6.p0_2
                val destination = entry.b
                // An entry without a destination, or whose destination the navigator cannot match,
                // maps to null.
                if (destination != null) {
                    entry.a()
                    val matchingDestination = navigator.c(destination)
                    if (matchingDestination != null) {
                        // Returns the same entry when the navigator resolves to the identical
                        // destination; otherwise a new result is built from the controller's
                        // fields and the matched destination's arguments.
                        if (matchingDestination == destination) return entry
                        val state = navigator.b()
                        val arguments = matchingDestination.a(entry.a())
                        val controller = state.h
                        return pe.x_2.h(controller.a, matchingDestination, arguments, controller.h(), controller.p)
                    }
                }
                null
            }
            11 -> {
                val drawScope = p0 as s2.d_2
                (captured as t2.b_2).run {
                    val clipPath = l
                    // Clipping is applied only when n and w are both true and a clip path exists;
                    // otherwise the content is drawn unclipped.
                    if (n && w && clipPath != null) {
                        val drawContext = drawScope.Q()
                        val previousSize = drawContext.u()
                        drawContext.p().h()
                        try {
                            ((drawContext.b as q3.j_2).b as k2_2)
                                .p()
                                .a(clipPath)
                            c(drawScope)
                        } finally {
                            // Runs in finally so the saved size is restored even when drawing
                            // throws.
                            e1.c_2.K(drawContext, previousSize)
                        }
                    } else {
                        c(drawScope)
                    }
                }
                b0_2.a
            }
            12 -> {
                val bundle = p0 as Bundle?
                // Restores the controller's saved navigation state from the bundle
                nb.j_2.m(captured as Context).run {
                    if (bundle != null) {
                        bundle.classLoader = a.getClassLoader()
                        d = bundle.getBundle("android-support-nav:controller:navigatorState")
                        e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                        // n is emptied before the saved back stacks are read in, so entries from
                        // before the restore do not survive.
                        n.clear()
                        val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (backStackDestIds != null && backStackIds != null) {
                            // Ids are paired by position, so backStackIds must be at least as long
                            // as backStackDestIds or indexing throws.
                            var index = 0
                            for (destId in backStackDestIds) {
                                m.put(destId, backStackIds[index])
                                index++
                            }
                        }
                        val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStates != null) {
                            for (id in backStackStates) {
                                val states = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                                if (states != null) {
                                    val backStack = dt.l_2<s6.l_2>(states.size)
                                    for (parcelable in states) {
                                        backStack.addLast(parcelable as s6.l_2)
                                    }
                                    n[id] = backStack
                                }
                            }
                        }
                        f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                    }
                    // Returns the controller whether or not a bundle was supplied; a null bundle
                    // changes nothing.
                    this
                }
            }
            13 -> {
                // Keys with no value give null, as does any encoding failure; for example key "a
                // b" with value 1 gives "a+b=1".
                val key = p0 as String
                (captured as JSONObject).opt(key)?.let { value ->
                    try {
                        val k = URLEncoder.encode(key, "UTF-8")
                        val v = URLEncoder.encode(value.toString(), "UTF-8")
                        "$k=$v"
                    } catch (_: Exception) {
                        null
                    }
                }
            }
            14 -> {
                (p0 as Number).toFloat()
                // The float conversion above only forces the argument to be a Number; its value is
                // not used.
                v1.o1_2.a(captured as v1.o1_2).P(v1.n1_2.a)
            }
            15 -> {
                (p0 as Number).toFloat()
                (captured as f4.c_2).P(androidx.compose.material.c_2.a)
            }
            // Passing false means a task that is already running is not interrupted.
            16 -> {
                (captured as ListenableFuture<*>).cancel(false)
                b0_2.a
            }
            else -> {
                val entry = p0 as w2.b0_2
                with(captured as w2.b_2) {
                    // Applies g to the entry first, then the optional callback i if one is set.
                    g(entry)
                    i?.invoke(entry)
                }
                b0_2.a
            }
        }
    }
}
