// Stand-in for a minified function reference of the payment processor's SDK, under the name the app's
// code names (the SDK is not rebuilt): a reference to a one-argument result handler of the bank account
// form rq.w_2, as app.user.ActionDispatcher makes it; invoke calls it (kind 17 the instant debits
// result, 18 the bank account result).
package oo

import kotlin.jvm.internal.FunctionReferenceImpl

class c_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val form = boundReceiver as rq.w_2
        when (kind) {
            17 -> form.handleInstantDebitsResult(p1)
            else -> form.handleCollectBankAccountResult(p1)
        }
        return Unit
    }
}
