// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package oq

/**
 * A linked bank account ready to pay with: [a] its masked number, [b] its bank's icon, [c] its
 * billing details, [d] the form's state, [e] its Link payment (null unless through Link), [f] the
 * payment method's parameters, [g] the form's configuration, [h] the mandate's options, [i] the terms.
 */
class o_2(
    @JvmField val a: String,
    @JvmField val b: Int,
    @JvmField val c: m_2,
    @JvmField val d: rq.g_2,
    @JvmField val e: n_2?,
    @JvmField val f: xo.q6_2,
    @JvmField val g: rq.w_2.Config,
    @JvmField val h: xo.d7_2?,
    @JvmField val i: xo.v6?
)
