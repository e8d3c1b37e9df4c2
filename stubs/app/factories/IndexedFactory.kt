// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.factories

import app.providers.Provider2

/**
 * A factory of the SDK's merged factory class; [kind] picks what it builds. The SDK's objects are
 * not rebuilt, so [get] refuses.
 */
class IndexedFactory(val kind: Int) : Provider2 {
    override fun get(): Any = throw UnsupportedOperationException("The payment SDK's factory $kind is not rebuilt")
}
