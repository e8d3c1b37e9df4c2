/*
 * Holds many unrelated deferred actions in one function object. The three captured values are cast
 * to the types the chosen case expects, and invoke runs the branch picked by caseId. Most branches
 * return Unit after their side effects; case 7 returns the combiner's result, the fallback branch
 * returns a list, and case 17 always ends by throwing. Cases 8 through 15 share one pattern:
 * finish the service on the listener, report a response error, or else store or read the manager's
 * data and call the matching success callback, with a default error dispatch when that data is
 * missing. Each instance must be built with captured values that match its caseId, or the casts
 * throw ClassCastException.
 */
package app.checkout

import android.content.Context

import com.teldarex.trinum.trinumdal.managers.NowManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetMeIECardResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEDetailsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEPointsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeResponse
import com.teldarex.trinum.trinumdal.responses.GetNowResponse
import com.teldarex.trinum.trinumdal.responses.GetPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.PostMeAvatarResponse
import com.teldarex.trinum.trinumdal.responses.PutMeResponse
import com.stripe.android.shoppay.ShopPayActivity
import app.callbacks3.dispatchErrorWithDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.payment4.w4

import x1.h2_2

/** Deferred action; [caseId] selects which of the captured pieces of work runs on [invoke]. */
public class DispatchTask(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val caseId: Int,
) : () -> Any? {

    /**
     * Fixes caseId at 17, the only branch that reads these three types; marker is not stored and
     * only selects this overload.
     */
    public constructor(
        first: x1.o_2,
        second: y1.a_2,
        third: x1.v1_2,
        marker: x1.v0_2,
    ) : this(first, second, third, 17)

    /**
     * Suppression is needed because casts to generic types such as Function1, Map and
     * Collection<String> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val unit = Unit
        // Any caseId outside 0 through 17, negatives included, falls to the else branch.
        return when (caseId) {
            0 -> {
                // A wrong type in any captured slot throws ClassCastException here, before this
                // branch has any side effect.
                val viewModel = first as cr.c_2
                val paymentMethodMetadata = second as uo.n_2
                val customerStateHolder = third as gq.e_2
                val savedPaymentMethodMutator = viewModel.G0
                // Among the arguments are the name "toggleEditing" and the JVM method descriptor
                // "()V", which denotes a method with no parameters returning void. The two br.f_2
                // arguments differ only in their second argument, 0 and 1.
                val interactor = br.h_2(
                    customerStateHolder.c,
                    paymentMethodMetadata,
                    viewModel.v0,
                    savedPaymentMethodMutator.q,
                    savedPaymentMethodMutator.o,
                    ar.d_2(0, savedPaymentMethodMutator, w4::class.java, "toggleEditing", "toggleEditing()V", 0, 1),
                    savedPaymentMethodMutator.m,
                    br.f_2(viewModel, 0),
                    br.g_2(savedPaymentMethodMutator, 0),
                    br.f_2(viewModel, 1),
                    savedPaymentMethodMutator.l,
                )
                val screen = pq.j_2(interactor)
                val handler = viewModel.s0
                val transition = pl.f0_2(4, handler, screen)
                // Only the first caller starts the transition.
                if (!handler.e.getAndSet(true)) {
                    // The flag is set to true before the launch and is not cleared in this branch,
                    // so later invokes sharing this handler skip the launch.
                    handler.a.launch(block = os.e_2(transition, handler, null, 3))
                }
                unit
            }
            1 -> {
                val setOptimizedModeOnly = first as x1.w0_2<*>
                val captureSession = second as br.h_2
                val encryptionManager = third as gq.l_2
                // The value is read once, at invoke time. Only the boolean c of the current value
                // picks which wrapper is passed to g.
                if ((setOptimizedModeOnly.value as br.b0_2).c) {
                    captureSession.g(br.e0_2(encryptionManager))
                } else {
                    captureSession.g(br.c0_2(encryptionManager))
                }
                unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val shopPayState = second as fs.l_2
                val activity = third as ShopPayActivity
                // invoke does not wait for the launched coroutine, and the returned Job is
                // dropped.
                scope.launch(block = ab.y_2(shopPayState, activity, fr.f_2.a, null, 10))
                unit
            }
            3 -> {
                val authenticationDetails = first as ea.l1_2
                val analyticsPayload = second as s9.g_2
                val analyticsPayload2 = third as sa.e_2
                val loginDetail = authenticationDetails.c
                // A null c, or one whose l() is false, takes the shorter path that leaves out the
                // authentication details.
                if (loginDetail != null && loginDetail.l()) {
                    gv.b_2.Z(analyticsPayload, authenticationDetails, ha.i1_2(analyticsPayload, analyticsPayload2))
                } else {
                    ha.j1_2.O(analyticsPayload, analyticsPayload2)
                }
                unit
            }
            4 -> {
                val ui2 = first as CoroutineScope
                // Either callback may be null and is forwarded as it is to the launched block.
                val loginDetail = second as Function1<Any?, Unit>?
                val setUpAction = third as Function1<Any?, Unit>?
                ui2.launch(block = ha.v1_2(loginDetail, setUpAction, null, 2))
                unit
            }
            5 -> {
                val item = first as hq.j1_2
                val loginDetail = second as x1.w0_2<*>
                val directorValues = third as h2_2<*>
                // A null map makes every field below null. The country check then skips the
                // difference report, but the billing address is still built and sent.
                val map = loginDetail.value as Map<Any?, Any?>?
                val autoUnlock = directorValues.value as Boolean
                // Runs before the map is read, so it happens even when the map is null.
                item.u0.k(null, false)
                val name = (map?.get(es.x1_2.e) as js.a_2?)?.a
                val city = (map?.get(es.x1_2.x0) as js.a_2?)?.a
                val country = (map?.get(es.x1_2.C0) as js.a_2?)?.a
                val line1 = (map?.get(es.x1_2.v0) as js.a_2?)?.a
                val line2 = (map?.get(es.x1_2.w0) as js.a_2?)?.a
                val postalCode = (map?.get(es.x1_2.z0) as js.a_2?)?.a
                val state = (map?.get(es.x1_2.B0) as js.a_2?)?.a
                // Fields go in the order city, country, line1, line2, postalCode, state. The
                // difference sums below pair them with the previous address's a through f in the
                // same order.
                val billAddress = gq.v0_2(city, country, line1, line2, postalCode, state)
                val phone = (map?.get(es.x1_2.u0) as js.a_2?)?.a
                val billingAddress = hq.b_2(name, billAddress, phone, autoUnlock)
                val remoteMemo = item.r0
                // The difference report runs only when a country is present; without one, only the
                // callback at the end fires.
                if (country != null) {
                    val response = item.d
                    val previousLine1 = (remoteMemo.value as hq.b_2?)?.b?.c
                    // Reflects the stored address as it is before this invoke: true only when
                    // remoteMemo holds an address whose c is non-null.
                    val autocompleted = previousLine1 != null
                    val previousAddress = (remoteMemo.value as hq.b_2?)?.b
                    // Summed per-field difference between the new and the previous values.
                    var difference = hq.l1_2.l(city ?: "", previousAddress?.a ?: "")
                    difference = hq.l1_2.l(country, previousAddress?.b ?: "") + difference
                    difference = hq.l1_2.l(line1 ?: "", previousAddress?.c ?: "") + difference
                    difference = hq.l1_2.l(line2 ?: "", previousAddress?.d ?: "") + difference
                    difference = hq.l1_2.l(postalCode ?: "", previousAddress?.e ?: "") + difference
                    difference = hq.l1_2.l(state ?: "", previousAddress?.f ?: "") + difference
                    val activityBlockingMonitor = iq.a_2(country, autocompleted, difference)
                    // A new CoroutineScope is made from response.c on every invoke. The launched
                    // job is not kept, so nothing here can cancel it.
                    CoroutineScope(response.c).launch(block = an.m_2(response, activityBlockingMonitor, null, 25))
                }
                val callbacks = item.c
                val action = hq.u_2(billingAddress)
                // If callbacks.b is null, the action is built but dropped.
                callbacks.b?.invoke(action)
                unit
            }
            6 -> {
                val couponsOwner = first as ha.a_2
                val listCouponDetails = second as List<Any?>?
                val fragment = third as ab.l_2
                // b is cast to the same type as fragment, and its k1 is set to true only when it
                // is non-null.
                val simpleModal = couponsOwner.b as ab.l_2?
                simpleModal?.k1 = true
                if (listCouponDetails != null) {
                    // Each entry's a is compared with the integer read under the coupon id key
                    // from what q0 returns. The first match wins, and an element of another type
                    // throws on the cast.
                    val couponDetail = listCouponDetails.firstOrNull {
                        (it as ea.d0_2).a == fragment.q0().getInt("com.cytatro.CouponDetailFragment.COUPON_ID")
                    } as ea.d0_2?
                    if (couponDetail != null) {
                        // The object obtained for "coupon_activation" receives each value through
                        // c and b, and e() is called last. With no list or no matching coupon,
                        // none of this runs.
                        val loginDetail = com.useinsider.insider.i_2.c.l("coupon_activation")
                        loginDetail.c("na", couponDetail.b)
                        val endDate = couponDetail.k
                        val endDateFormat = nv.t_2.E
                        // The same formatter E converts both the end date k and the start date j.
                        loginDetail.c("redemption_date_limit", endDateFormat.c(endDate))
                        val startDate = couponDetail.j
                        loginDetail.c("activation_date_limit", endDateFormat.c(startDate))
                        // m must be a collection of strings; it is turned into an array before
                        // being passed to b.
                        loginDetail.b("ta", (couponDetail.m as Collection<String>).toTypedArray())
                        loginDetail.e()
                    }
                }
                // R() runs on every path, even when the list is null or no coupon matches.
                couponsOwner.R()
                unit
            }
            7 -> {
                val combiner = first as (Any?, Any?) -> Any?
                val firstFlow = second as StateFlow<*>
                val secondFlow = third as StateFlow<*>
                // Returns the combiner's result for both flows' current values, read at invoke
                // time. For example, flows holding 2 and 3 with an adding combiner give 5.
                combiner.invoke(firstFlow.value, secondFlow.value)
            }
            8 -> {
                val nowManagerInterface = first as NowManager.NowManagerInterface?
                val serializableExtra = second as GetNowResponse
                val nowManager = third as NowManager
                // finishService comes first, so the listener learns the request ended whatever the
                // outcome. A null listener skips every callback, but the data is still stored.
                nowManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    nowManagerInterface?.onError(error)
                } else {
                    val nows = serializableExtra.nows
                    if (nows != null) {
                        // nows is stored on the manager before the listener is told, so onGetNow
                        // can already read it back from the manager.
                        nowManager.nows = nows
                        nowManagerInterface?.onGetNow(nows)
                    } else if (nowManagerInterface != null) {
                        // When the response has neither an error nor nows, a default error with a
                        // null argument is dispatched, and only if there is a listener.
                        dispatchErrorWithDefault(nowManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            9 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as GetMeResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    // Only the response's error is read. Success reports the user the manager
                    // already holds, and a missing user becomes the default error.
                    val user = userManager.user
                    if (user != null) {
                        userManagerInterface?.onGetMe(user)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            10 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as GetMeIEPointsResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    val user = userManager.user
                    if (user != null) {
                        // Same flow as case 9. The points response adds nothing but its error, and
                        // onGetMeIEPoints receives the manager's user.
                        userManagerInterface?.onGetMeIEPoints(user)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            11 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as GetMeIECardResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    val ieCardModel = serializableExtra.ieCardModel
                    if (ieCardModel != null) {
                        // The card is overwritten only on success with a non-null card, so an
                        // error leaves the earlier card in place.
                        userManager.card = ieCardModel
                        userManagerInterface?.onGetMeIECard(ieCardModel)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            12 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as GetMeIEDetailsResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    val user = userManager.user
                    if (user != null) {
                        // The response's newIE becomes ie only when a user exists. With no user,
                        // ie is left unchanged.
                        userManager.ie = serializableExtra.newIE
                        userManagerInterface?.onGetMeIEDetails(user)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            13 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as PostMeAvatarResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    val user = userManager.user
                    if (user != null) {
                        // Like case 9, success needs only a user held by the manager; the avatar
                        // response is checked for its error alone.
                        userManagerInterface?.onPostMeAvatar(user)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            14 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as PutMeResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    val user = userManager.user
                    if (user != null) {
                        // Same as case 13, with onPutMe as the success callback.
                        userManagerInterface?.onPutMe(user)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            15 -> {
                val userManagerInterface = first as UserManager.UserManagerInterface?
                val serializableExtra = second as GetPurchaseHistoryResponse
                val userManager = third as UserManager
                userManagerInterface?.finishService()
                val error = serializableExtra.error
                if (error != null) {
                    userManagerInterface?.onError(error)
                } else {
                    val history = serializableExtra.history
                    if (history != null) {
                        // Unlike cases 9, 10, 12, 13 and 14, success here depends on the
                        // response's history and not on the manager having a user, so
                        // onGetPurchaseHistory can receive a null user.
                        userManager.history = history
                        userManagerInterface?.onGetPurchaseHistory(userManager.user)
                    } else if (userManagerInterface != null) {
                        dispatchErrorWithDefault(userManagerInterface, null, 1, null)
                    }
                }
                unit
            }
            16 -> {
                val formState = first as wr.x0_2
                val cardScanLauncher = second as ur.e_2
                val context = third as Context
                val savedState = formState.a
                if (savedState != null) {
                    // The flag is recorded under this key before the launcher runs. With no saved
                    // state the scan still launches, but nothing is recorded.
                    savedState.c.d(true, "KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN")
                }
                cardScanLauncher.a(context)
                unit
            }
            17 -> {
                val captureSession2 = first as x1.o_2
                val nextValue = second as y1.a_2
                val thread = third as x1.v1_2
                // The old b is kept in deltaVariables so that the outermost finally can put it
                // back.
                val fallbackSelectionParameters = captureSession2.M
                val deltaVariables = fallbackSelectionParameters.b
                // The wrapped call always fails; every swapped field is restored on the way out.
                try {
                    fallbackSelectionParameters.b = nextValue
                    val cview = captureSession2.G
                    val llvm = captureSession2.o
                    val dead = captureSession2.v
                    // o and v are nulled for the duration of the call. Their old values are held
                    // in llvm and dead until the middle finally restores them.
                    captureSession2.o = null
                    captureSession2.v = null
                    try {
                        captureSession2.G = thread
                        val savedFlag = fallbackSelectionParameters.e
                        try {
                            fallbackSelectionParameters.e = false
                            // The throw leaves through three finally blocks, innermost first: e is
                            // restored, then G, o and v, then M.b. The NullPointerException then
                            // reaches the caller, so this branch never returns a value.
                            throw NullPointerException()
                        } finally {
                            fallbackSelectionParameters.e = savedFlag
                        }
                    } finally {
                        captureSession2.G = cview
                        captureSession2.o = llvm
                        captureSession2.v = dead
                    }
                } finally {
                    fallbackSelectionParameters.b = deltaVariables
                }
            }
            else -> {
                // anchor may be null. Then a is not called, and only the segment lookup and stack
                // adjustment below run.
                val anchor = first as x1.a_2?
                val exc = second as x1.z1_2
                val stack = third as y1.i0_2
                if (anchor != null) {
                    // a receives c(anchor) minus t. For example, c(anchor) of 10 and t of 4 call
                    // a(6).
                    exc.a(exc.c(anchor) - exc.t)
                }
                val segmentBounds = e0.c_2.U(exc, null, exc.t, null)
                // Only the last segment entry is inspected. An empty segment list, or a null
                // entry, gives a null key.
                val element = segmentBounds.lastOrNull() as i2.a_2?
                val debugBreakpointUpdatesEnabled = element?.a
                // k is called even when the key is null.
                var exceptionList: List<*> = stack.k(debugBreakpointUpdatesEnabled)
                if (debugBreakpointUpdatesEnabled != null && !exceptionList.isEmpty()) {
                    // The head entry is replaced by one carrying only the key.
                    exceptionList.lastOrNull()!!
                    val loginDetail = exceptionList.dropLast(1)
                    val loginDetail2 = i2.a_2(null, debugBreakpointUpdatesEnabled)
                    val loginDetail3 = listOf(loginDetail2)
                    exceptionList = loginDetail + loginDetail3
                }
                // Returns a new list: the adjusted stack entries followed by all segment entries.
                // For example, stack [s1, s2] and segments [g1] give [s1, s2', g1] when the key is
                // non-null, where s2' is the replacement entry.
                exceptionList + segmentBounds
            }
        }
    }
}
