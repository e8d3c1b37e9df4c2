/*
 * Runs one three-argument callback whose body is picked by caseIndex, so that three composable
 * bodies share a single class. Each secondary constructor fixes the case number and packs its four
 * captured values into arg1 to arg4. When b runs, the chosen case casts o1 to the composer and o2
 * to an Int, then tests the change bits. It then either calls composer.Q or builds the content.
 * Cases 0 and 2 keep their callback between calls through K and h0, while case 1 passes its
 * captured values straight on.
 */
package app.checkout

/** Composable content lambda whose body is chosen by [caseIndex]. */
class ComposeLambdaWrapper private constructor(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Function1<*, *>,
    val arg4: Any?,
) : st.e_2<Any?, Any?, Any?, Any?> {

    // case 0
    constructor(
        linkAuthResult: a1_2,
        onClose: () -> Any?,
        navigateAndClearStack: Function1<*, *>,
        clearForm: gq.l_2,
    ) : this(0, linkAuthResult, onClose, navigateAndClearStack, clearForm)

    // case 1
    constructor(
        allowDismissal: co.j_2,
        onVerificationSucceeded: () -> Any?,
        navigateAndClearStack: () -> Any?,
        onError: Function1<*, *>,
    ) : this(1, allowDismissal, onVerificationSucceeded, onError, navigateAndClearStack)

    // case 2
    constructor(
        onLinkPaymentDetailsAdded: qo.p0_2,
        onDismissSheet: Function1<*, *>,
        coroutineScope: eu.b0_2,
        onAddPaymentMethod: Function1<*, *>,
    ) : this(2, onLinkPaymentDetailsAdded, coroutineScope, onDismissSheet, onAddPaymentMethod)

    override fun b(o: Any?, o1: Any?, o2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                o as k1.y0_2
                val composer = o1 as x1.o_2
                // changed is masked with 0x11, and only the value 16 counts (bit 4 set, bit 0
                // clear): 16 or 48 match, while 17 or 0 do not. On a match, composer.z decides
                // whether Q runs.
                val changed = (o2 as Number).toInt()
                val clearForm = arg4 as gq.l_2
                // skip when the group is unchanged
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.Q()
                } else {
                    val linkAuthResult = arg1 as a1_2
                    val onClose = arg2 as () -> Any?
                    composer.W(-2113785596)
                    val navigateAndClearStack = arg3
                    // Because or does not short-circuit, f and h both run on every call, even when
                    // the first already reports a change.
                    val invalid = composer.f(navigateAndClearStack) or composer.h(clearForm)
                    var remembered = composer.K()
                    // A new o1_2 is built when a captured value reports a change or when K returns
                    // the sentinel x1.k.a, and it is handed to h0. Otherwise the object from K is
                    // reused unchanged.
                    if (invalid || remembered == x1.k.a) {
                        remembered = o1_2(navigateAndClearStack, clearForm, 1)
                        composer.h0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.p(false)
                    gv.b_2.m(false, linkAuthResult, onClose, onClick, composer, 0)
                }
                // Each case returns Unit whichever branch ran.
                return Unit
            }

            1 -> {
                o as k1.r_2
                val composer = o1 as x1.o_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.Q()
                } else {
                    // Case 1's constructor stores onError in arg3 and navigateAndClearStack in
                    // arg4. Passing arg4 before arg3 here restores the order
                    // onVerificationSucceeded, navigateAndClearStack, onError.
                    a.a_2.q(arg1 as co.j_2, arg2 as () -> Any?, arg4 as () -> Any?, arg3, composer, 0)
                }
                return Unit
            }

            else -> {
                o as k1.w_2
                val composer = o1 as x1.o_2
                val changed = (o2 as Number).toInt()
                val onAddPaymentMethod = arg4 as Function1<*, *>
                // Case 2's constructor swaps the middle values: arg2 holds coroutineScope and arg3
                // holds onDismissSheet, since arg3 is the slot typed Function1.
                val coroutineScope = arg2 as eu.b0_2
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.Q()
                } else {
                    val modifier = androidx.compose.ui.platform.a_2.a(
                        j2.m_2.a,
                        "wallet_screen_add_payment_method_sheet",
                    )
                    val items: List<*> = (arg1 as qo.p0_2).l
                    composer.W(1967700482)
                    val onDismissSheet = arg3
                    // All three checks always run. A change in any one of them rebuilds the da.t_2
                    // callback, which is created with the literal 8.
                    val invalid = composer.f(onDismissSheet) or composer.h(coroutineScope) or
                        composer.h(onAddPaymentMethod)
                    var remembered = composer.K()
                    if (invalid || remembered == x1.k.a) {
                        remembered = da.t_2(onDismissSheet, coroutineScope, onAddPaymentMethod, 8)
                        composer.h0(remembered)
                    }
                    // The cached callback is passed to dt.o_2.a together with the tagged modifier
                    // and the list read from field l.
                    val onSelect = remembered as Function1<*, *>
                    composer.p(false)
                    dt.o_2.a(modifier, items, onSelect, composer, 6)
                }
                return Unit
            }
        }
    }
}
