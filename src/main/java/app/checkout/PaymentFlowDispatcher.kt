/*
 * Acts as a single FlowCollector whose emit branches on selector: cases 0 through 15 match
 * exactly, and every other selector falls through to the last branch. Each case casts state,
 * delegate and the emitted value to the types it needs, so a selector paired with fields of other
 * types fails with ClassCastException at the first cast. Cases 1, 2, 5 and 13 forward to named
 * suspend methods, and the rest run inline. Several cases suspend through
 * suspendCoroutineUninterceptedOrReturn, which hands the current continuation to a lambda and
 * continues emit once that call returns or resumes.
 */
package app.checkout

import android.content.Intent
import androidx.compose.material.ripple.RippleNode
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import app.payment3.FieldValidation
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.io.Closeable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow collector whose behaviour is chosen by [selector]; [state] and [delegate]
 * hold the values that the chosen behaviour works on.
 */
class PaymentFlowDispatcher(
    val selector: Int,
    val state: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Always selects case 4. The transform is stored as jt.i_2, but case 4 casts it back to
     * Function2, so the object passed here must be both types or emit throws ClassCastException.
     */
    constructor(collector: FlowCollector<*>, transform: (Any?, Any?) -> Any?) : this(
        4,
        collector,
        transform as jt.i_2,
    )

    // case 5: starts sharing once the first subscriber appears
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below do nothing. The flag is set before emit, so START goes out once
        // per BooleanRef: counts 1, 0, 2 send it only at the 1.
        if (count > 0) {
            val started = state as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    // case 1
    suspend fun onPaymentOptionResult(result: gq.l0_2) {
        val activity = state as PaymentOptionsActivity
        // setResult precedes finish so that the code result.a and the bundled result reach the
        // caller.
        activity.setResult(
            result.a,
            Intent().putExtras(androidx.core.os.bundleOf(Pair("extra_activity_result", result))),
        )
        (delegate as fs.l_2).b()
        // Only Closeable elements are closed. An exception from close stops the loop and
        // propagates before finish runs.
        for (element in activity.C().s0.f.value as Iterable<*>) {
            if (element is Closeable) {
                element.close()
            }
        }
        activity.finish()
    }

    // case 2
    suspend fun onPaymentSheetResult(result: PaymentSheetResult) {
        val activity = state as PaymentSheetActivity
        // Unlike case 1, the result goes to E rather than to setResult here. The cleanup that
        // follows is the same.
        activity.E(result)
        (delegate as fs.l_2).b()
        for (element in activity.C().s0.f.value as Iterable<*>) {
            if (element is Closeable) {
                element.close()
            }
        }
        activity.finish()
    }

    override suspend fun emit(value: Any?) {
        when (selector) {
            // case 0
            0 -> {
                // Field f is read from a fresh u.b invoke on each emission and passed to z0.a
                // along with true.
                value as Boolean
                (state as cr.c_2).z0.a(((delegate as PaymentMethodListInteractor).u.b.invoke() as PaymentMethodListState).f, true)
            }

            1 -> onPaymentOptionResult(value as gq.l0_2)

            2 -> onPaymentSheetResult(value as PaymentSheetResult)

            // case 3: forwards values while the predicate holds, then aborts the upstream flow
            3 -> {
                // The predicate receives the continuation directly. If it returns a value, emit
                // continues at once; otherwise emit stays suspended until the predicate resumes it
                // with the result.
                val matches = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (state as aj.e_2).invoke(value, continuation)
                }
                // True forwards the same value downstream. The first false throws, so no later
                // values reach delegate.
                if (matches as Boolean) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw iu.a_2(this)
                }
            }

            // case 4: runs the action, then passes the value on
            4 -> {
                val collector = state as FlowCollector<Any?>
                // The action's return value is discarded. The value is emitted only after the
                // action finishes, so a suspending action delays the downstream emit.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (delegate as (Any?, Any?) -> Any?).invoke(value, continuation)
                }
                collector.emit(value)
            }

            5 -> onSubscriptionCount((value as Number).toInt())

            // case 6: tracks the hover interactions in progress
            6 -> {
                val interaction = value as j1.h_2
                val interactions = state as ArrayList<Any?>
                // Only j1.d_2 adds an entry and only j1.e_2 removes one, namely its field a; other
                // types still republish. Example: d1, d2, then e(d1) leaves one entry and keeps
                // true; a later e(d2) empties the list and writes false.
                if (interaction is j1.d_2) {
                    interactions.add(interaction)
                } else if (interaction is j1.e_2) {
                    interactions.remove(interaction.a)
                }
                (delegate as x1.w0_2<Any?>).value = !interactions.isEmpty()
            }

            // case 7
            7 -> {
                val collector = state as FlowCollector<Any?>
                val validation = value as FieldValidation
                // When flag c of the current no.g_2 is false, true is emitted regardless of
                // validation; otherwise isValid decides. A Boolean, not the FieldValidation, goes
                // downstream.
                val shouldEmit: Boolean =
                    if ((((delegate as no.p_2).w0.a as StateFlow<*>).value as no.g_2).c) {
                        validation.isValid()
                    } else {
                        true
                    }
                collector.emit(shouldEmit)
            }

            // case 8
            8 -> {
                val collector = state as FlowCollector<Any?>
                // Each value is mapped through delegate before it is emitted.
                val updatedValue = (delegate as Function1<Any?, Any?>).invoke(value)
                collector.emit(updatedValue)
            }

            // case 9: keeps the active interactions and publishes them as a bit set
            9 -> {
                val interaction = value as j1.h_2
                val target = delegate as q1.w0_2
                val interactions = state as c1.a0_2
                // j1.f_2, j1.d_2 and j1.k are added, while the four other listed types remove the
                // interaction held in their field a. Any other type changes nothing but still
                // recomputes flags.
                if (interaction is j1.f_2 || interaction is j1.d_2 || interaction is j1.k) {
                    interactions.a(interaction)
                } else if (interaction is j1.g_2) {
                    interactions.i(interaction.a)
                } else if (interaction is j1.e_2) {
                    interactions.i(interaction.a)
                } else if (interaction is j1.l_2) {
                    interactions.i(interaction.a)
                } else if (interaction is j1.j_2) {
                    interactions.i(interaction.a)
                }
                val content = interactions.a
                val size = interactions.b
                var flags = 0
                var index = 0
                // Only the first b entries of array a are read. Bits are ORed per type, so repeats
                // do not add up: entries d_2, k, d_2 give 1 or 4 = 5, and an empty set gives 0.
                while (index < size) {
                    val item = content[index] as j1.h_2
                    if (item is j1.f_2) {
                        flags = flags or 2
                    } else if (item is j1.d_2) {
                        flags = flags or 1
                    } else if (item is j1.k) {
                        flags = flags or 4
                    }
                    index++
                }
                target.a.u(flags)
            }

            // case 10
            10 -> {
                // A null task leaves everything untouched. Otherwise g.i_2 receives the task
                // first, then the view model records has_launched as true, and finally u0.q is
                // called with null.
                val task = value as Task<*>?
                if (task != null) {
                    (state as g.i_2).a(task, null)
                    val activity = delegate as GooglePayLauncherActivity
                    val viewModel: rn.a0_2 = activity.D()
                    viewModel.Z.d(true, "has_launched")
                    viewModel.u0.q(null)
                }
            }

            // case 11
            11 -> {
                // A null value counts as false, because only an actual true satisfies the
                // comparison below.
                val manageScreenWasNotUpdated = value as Boolean?
                val activity = state as ManageActivity
                // The delegate flag is written only after D and finish have run.
                ManageActivity.D(activity, manageScreenWasNotUpdated == true)
                activity.finish()
                (delegate as x1.w0_2<Any?>).value = true
            }

            // case 12: animates vertical jumps, snaps everything else
            12 -> {
                // The first branch is taken only when both the current value and the target pass
                // mc.a_2.H and differ in p2.b_2.e. Otherwise emit suspends on animatable.e with
                // the target until that call resumes.
                val target = (value as p2.b_2).a
                val animatable = state as f1.e_2
                if (
                    mc.a_2.H((animatable.d() as p2.b_2).a) &&
                    mc.a_2.H(target) &&
                    p2.b_2.e((animatable.d() as p2.b_2).a) != p2.b_2.e(target)
                ) {
                    // This branch passes c3.l0_2 to eu.e0_2.w with the delegate scope instead of
                    // suspending through a continuation.
                    eu.e0_2.w(delegate as CoroutineScope, null, c3.l0_2(animatable, target, null, 2), 3)
                } else {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animatable.e(continuation, p2.b_2(target))
                    }
                }
            }

            13 -> onLinkResult(value as vn.r_2)

            // case 14
            14 -> {
                val interaction = value as j1.h_2
                val node = state as w1.a_2
                // j1.k builds a ripple, j1.l_2 and j1.j_2 call d on the stored one, and every
                // other interaction goes to node.b with the delegate scope.
                if (interaction is j1.k) {
                    var host = node.Y
                    // The host is built from node.X once and cached in node.Y, so later j1.k
                    // values reuse it.
                    if (host == null) {
                        host = w1.s_2.a(node.X)
                        node.Y = host
                    }
                    val ripple = host.a(node)
                    ripple.b(
                        interaction,
                        node.c,
                        node.r0,
                        node.s0,
                        (node.e.value as q2.s_2).a,
                        (node.f.value as w1.f_2).d,
                        node.t0,
                    )
                    // Storing the ripple in node.Z lets the l_2 and j_2 branches reach it. When
                    // none is stored yet, their safe call does nothing.
                    node.Z.value = ripple
                } else if (interaction is j1.l_2) {
                    (node.Z.value as w1.n_2?)?.d()
                } else if (interaction is j1.j_2) {
                    (node.Z.value as w1.n_2?)?.d()
                } else {
                    val scope = delegate as CoroutineScope
                    node.b.t(interaction, scope)
                }
            }

            // case 15
            15 -> {
                val interaction = value as j1.h_2
                val node = state as RippleNode
                // For j1.m_2, C0 chooses between calling B0 right away and handing the interaction
                // to D0.a.
                if (interaction is j1.m_2) {
                    if (node.C0) {
                        node.B0(interaction)
                    } else {
                        node.D0.a(interaction)
                    }
                } else {
                    val scope = delegate as CoroutineScope
                    var stateLayer = node.z0
                    // The state layer is created on first use from y0 and w0. i3.f_2.n(node) runs
                    // only at that creation, before the layer is cached in z0.
                    if (stateLayer == null) {
                        stateLayer = c3.y_2(node.y0, node.w0)
                        i3.f_2.n(node)
                        node.z0 = stateLayer
                    }
                    stateLayer.t(interaction, scope)
                }
            }

            // case 16
            else -> {
                // Any selector outside 0 to 15, negatives included, reaches this branch.
                val repository = delegate as wn.y_2
                val collector = state as FlowCollector<Any?>
                val update = value as vn.d_2
                // flag is false only when update.b is LoggedOut and repository.b.E0 is true.
                // LoggedOut with E0 false, or any other status, gives true.
                val flag = update.b != vn.c_2.LoggedOut || !repository.b.E0
                val account: co.j_2 = update.a
                val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    repository.f(account, flag, continuation)
                }
                // Whatever repository.f returns, or resumes with, is emitted downstream.
                collector.emit(result)
            }
        }
    }

    // case 13
    suspend fun onLinkResult(result: vn.r_2) {
        (state as fs.l_2).b()
        // Here state holds the fs.l_2 and delegate holds the activity, the reverse of cases 1 and
        // 2. Also, b runs before the result is set.
        val activity = delegate as LinkActivity
        val extraReturnDataBundle = androidx.core.os.bundleOf(
            Pair("com.stripe.android.link.LinkActivityContract.extra_result", result),
        )
        // setResult comes before finish so the bundled result is delivered together with the fixed
        // code.
        activity.setResult(73563, Intent().putExtras(extraReturnDataBundle))
        activity.finish()
    }
}
