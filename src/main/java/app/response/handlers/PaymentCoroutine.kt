/*
 * Bundles many suspend bodies into one callable, and the integer kind picks which branch runs on
 * each invocation. Kinds 0 to 9 fill fields of a response object from its "data" JSON object, then
 * switch to the main dispatcher to run a no-argument callback, so the fields are set before the
 * callback reads them. The other kinds collect or emit on flows, launch or cancel jobs, or start
 * animations, using the captured arguments and, for some kinds, the receiver passed to invoke. The
 * instance keeps no state of its own beyond its constructor arguments.
 */
package app.response.handlers

import androidx.compose.material.ripple.RippleNode
import androidx.lifecycle.LiveDataScope
import com.teldarex.trinum.trinumdal.responses.PostInvalidateTransactionResponse
import com.teldarex.trinum.trinumdal.responses.PostLoopPaymentUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostMeActivateCouponResponse
import com.teldarex.trinum.trinumdal.responses.PostNIPValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostSmartUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import f1.x1_2
import app.callbacks2.e2_2
import app.checkout.PaymentFlowDispatcher
import app.cinema.CouponsLazyInitializer
import app.dispatch2.ActionDispatcher
import app.flow2.SwitchingSuspendLambda
import app.paymentsheet.CvcViewModel
import app.compose3.d1_2
import app.parcel2.w1_2
import x1.w0_2
import xo.i1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared suspend block: [kind] selects what runs. Kinds 10, 15, 18, 19, 27 and 28 work on the
 * receiver they are invoked with; all others on [first] and [second].
 */
class PaymentCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /**
     * Leaves first as null. The receiver-based kinds never read first, and kind 12 treats null as
     * no earlier job to cancel; the other kinds cast first to a non-null type and would fail that
     * cast.
     */
    constructor(second: Any?, completion: Continuation<*>?, kind: Int) : this(null, second, completion, kind)

    // Runs the body on the caller's coroutine; the receiver is the scope or collector it is started with.
    override suspend fun invoke(receiver: Any?) {
        // Every call goes straight to execute, so suspension, cancellation and exceptions from a
        // branch reach the caller unchanged.
        execute(receiver)
    }

    /**
     * Type arguments of the generic and suspend-function casts are not checked at runtime, so a
     * wrong pairing of kind and arguments may only fail later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun execute(receiver: Any?) {
        // A kind with no branch, including any negative value or one above 28, runs the else
        // branch instead of failing, and that branch casts first to c3.y_2.
        when (kind) {
            0 -> {
                val result = first as PostInvalidateTransactionResponse
                // When "data" is missing, data is null and status becomes false; an object {}
                // gives true, while one holding a key, such as {"x":1}, gives false.
                val data = result.response.obj("data")
                // An empty "data" object marks a successful invalidation.
                result.status = data != null && data.length() == 0
                // Parsing stays on the calling dispatcher; only the callback moves to the main
                // thread, and it runs after status is set.
                notifyOnMain(second)
            }
            1 -> {
                val result = first as PostLoopPaymentUrlResponse
                val data = result.response.obj("data")
                // Both reads of "data" come from the same response, so status takes "action" and
                // paymentUrl takes "url"; each is null when data or its key is absent.
                result.status = data?.string("action")
                val urlData = result.response.obj("data")
                result.paymentUrl = urlData?.string("url")
                notifyOnMain(second)
            }
            2 -> {
                val result = first as PostMeActivateCouponResponse
                val data = result.response.obj("data")
                if (data != null) {
                    // Comparing with true turns a missing or null "success" into false, while code
                    // keeps whatever the string lookup returns.
                    result.success = data.boolean("success") == true
                    result.code = data.string("code")
                }
                notifyOnMain(second)
            }
            3 -> {
                val result = first as PostNIPValidationResponse
                val data = result.response.obj("data")
                // isNIPValid stays nullable: a missing data object or key gives null rather than
                // false, unlike kind 2.
                result.isNIPValid = data?.boolean("valid")
                notifyOnMain(second)
            }
            4 -> {
                val result = first as PostPaymentUrlResponse
                val data = result.response.obj("data")
                // Kinds 4 and 5 differ only in the response class and target field; a missing data
                // object or "url" key sets that field to null.
                result.paymentUrl = data?.string("url")
                notifyOnMain(second)
            }
            5 -> {
                val result = first as PostSmartUrlResponse
                val data = result.response.obj("data")
                result.smartUrl = data?.string("url")
                notifyOnMain(second)
            }
            6 -> {
                val result = first as PostVerifyEmailResponse
                val data = result.response.obj("data")
                if (data != null) {
                    // Each field is overwritten with its lookup result, which may be null for an
                    // absent key; birthdate is read from the "birth_date" key.
                    result.available = data.boolean("available")
                    result.hasLoyaltyAccount = data.boolean("has_loyalty_account")
                    result.token = data.string("token")
                    result.firstName = data.string("first_name")
                    result.fLastName = data.string("f_last_name")
                    result.mLastName = data.string("m_last_name")
                    result.phone = data.string("phone")
                    result.birthdate = data.string("birth_date")
                    result.gender = data.string("gender")
                    result.cinemaId = data.string("cinema_id")
                    result.currentLevel = data.string("current_level")
                }
                notifyOnMain(second)
            }
            7 -> {
                val result = first as PostVerifyPhoneResponse
                val data = result.response.obj("data")
                if (data != null) {
                    result.message = data.string("message")
                }
                notifyOnMain(second)
            }
            8 -> {
                val result = first as PostWalletAddPhysicalCardConfirmationResponse
                val data = result.response.obj("data")
                if (data != null) {
                    // optBoolean gives false for a missing key or for a value that cannot be read
                    // as a boolean.
                    result.success = data.optBoolean("success", false)
                }
                notifyOnMain(second)
            }
            // As in kinds 6 to 8, a response without data leaves both fields as they were.
            9 -> {
                val result = first as StripeCreatePaymentIntentResponse
                val data = result.response.obj("data")
                if (data != null) {
                    result.clientSecret = data.string("client_secret")
                    result.transactionId = data.string("transaction_id")
                }
                notifyOnMain(second)
            }
            10 -> {
                val collector = receiver as FlowCollector<Any?>
                // Emits a single value derived from second into the collector passed as the
                // receiver; the call returns once the downstream collector has handled it.
                collector.emit(rn.d_2.a(second as rn.d_2))
            }
            11 -> {
                x1.w_2.r(coroutineContext).f(c3.g0_2(s1.a_2.c))
                // If i() returns null, the branch ends without collecting; otherwise collect keeps
                // the caller suspended until the flow completes or is cancelled, and each value
                // goes to an ActionDispatcher built with code 20.
                val events = (first as s1.b_2).i() ?: return
                events.collect(ActionDispatcher(second as s1.m_2, 20))
            }
            12 -> {
                // Cancelling and joining the previous job first lets its finally block reset the
                // value to 0 before this loop starts writing, so two loops never interleave; a
                // null first skips that step.
                val blink = second as s1.g_2
                (first as Job?)?.cancelAndJoin()
                // Toggles between 1 and 0 every 500 ms until cancelled, then rests at 0.
                try {
                    while (true) {
                        blink.b.u(1.0f)
                        delay(500L)
                        blink.b.u(0.0f)
                        delay(500L)
                    }
                } finally {
                    // Runs even when cancellation arrives during either delay, so a cancelled
                    // blink never leaves the value at 1.
                    blink.b.u(0.0f)
                }
            }
            13 -> {
                e2_2.a(first as s1.n_2, second as aj.g_2)
            }
            14 -> {
                (first as sp.d_2).c.g(second as dp.k)
            }
            15 -> {
                val scope = receiver as LiveDataScope<Any?>
                // first suspends until the flow emits a value that the predicate accepts, then
                // stops collecting; if the flow completes with no match, it throws
                // NoSuchElementException into the LiveData builder.
                val value = (second as sr.f_2).c.e.first(fs.c_2(2, null, 4) as suspend (Any?) -> Boolean)
                scope.emit(value)
            }
            16 -> {
                val activity = first as ManageActivity
                // collect keeps this body suspended until the flow completes or is cancelled, and
                // each value goes to a PaymentFlowDispatcher built with code 11.
                activity.E().e.collect(PaymentFlowDispatcher(11, activity, second as w0_2<*>))
            }
            17 -> {
                val activity = first as BacsMandateConfirmationActivity
                // collectLatest cancels a handler still running for an older value when a newer
                // value arrives, so only the handling of the newest value is sure to finish.
                activity.C().c.collectLatest(
                    CouponsLazyInitializer(activity, second as fs.l_2, 22) as suspend (Any?) -> Unit
                )
            }
            18 -> {
                (receiver as c3.o0_2).y0(g1.g_2(second as (Any?) -> Any?, null, 3))
            }
            19 -> {
                // coroutineScope returns only after every child launched inside the block
                // finishes, and a failing child cancels the rest.
                coroutineScope(
                    bq.g_2(receiver as c3.a0_2, second as d1_2, null, 17) as suspend CoroutineScope.() -> Any?
                )
            }
            20 -> {
                // Follows the same pattern as kind 17, with code 26, collecting the effects flow
                // of the CvcViewModel held in J0.
                val activity = first as CvcRecollectionActivity
                (activity.J0.value as CvcViewModel).effects.collectLatest(
                    CouponsLazyInitializer(activity, second as fs.l_2, 26) as suspend (Any?) -> Unit
                )
            }
            // second must be a String; any other type fails the cast before anything is emitted.
            21 -> {
                (first as CvcViewModel)._effects.emit(uq.n_2(second as String))
            }
            22 -> {
                (first as j1.i_2).a.collect(ActionDispatcher(second as h2.p_2<*>, 22))
            }
            // Kind 23 and the else branch call animateTo on the same receiver type, with targets
            // 1.0 and 0.0.
            23 -> {
                (first as f1.e_2).animateTo(1.0f, second as x1_2)
            }
            // Collects with collectLatest as in kind 17, handing values to a
            // SwitchingSuspendLambda built for the LinkActivity with code 15.
            24 -> {
                ((first as vn.z_2).b.k0.get() as w1_2).a.collectLatest(
                    SwitchingSuspendLambda(second as LinkActivity, null, 15) as suspend (Any?) -> Unit
                )
            }
            25 -> {
                (first as vn.z_2).z0.emit(second as vn.r_2)
            }
            26 -> {
                (first as vn.z_2).p(false, second as i1_2)
            }
            27 -> {
                val scope = receiver as CoroutineScope
                val owner = second as vq.u_2
                // delay returns at once for a zero or negative value, so the launch below then
                // happens without waiting.
                delay(owner.b.c)
                val target = owner.c
                // The job belongs to the receiver scope and runs on target.d, so cancelling that
                // scope cancels it; the reference is stored in target.e.
                target.e = scope.launch(
                    target.d as CoroutineDispatcher,
                    block = androidx.lifecycle.b_2(target, null, 3) as suspend CoroutineScope.() -> Unit
                )
            }
            28 -> {
                val scope = receiver as CoroutineScope
                val node = second as RippleNode
                // Collection runs in the receiver scope's coroutine, and the scope is passed along
                // with the node to a PaymentFlowDispatcher built with code 15.
                node.v0.a.collect(PaymentFlowDispatcher(15, node, scope))
            }
            else -> {
                ((first as c3.y_2).c as f1.e_2).animateTo(0.0f, second as f1.k)
            }
        }
    }

    /** Runs the response callback on the main thread. */
    private suspend fun notifyOnMain(callback: Any?) {
        // withContext suspends until the callback returns and rethrows anything it throws; a null
        // callback or one that is not a Function0 fails the cast on the main thread.
        withContext(Dispatchers.Main) {
            (callback as Function0<*>).invoke()
        }
    }
}
