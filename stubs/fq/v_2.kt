// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names (the
// SDK is not served in this form and is not rebuilt): its payment launcher, built by fq.w_2 through
// app.user.ActionDispatcher. It keeps its settings and does no payment work.
package fq

class v_2(
    @JvmField val publishableKey: () -> Any?,
    @JvmField val accountId: () -> Any?,
    @JvmField val hostActivityLauncher: g.d_2,
    @JvmField val statusBarColor: Int?,
    @JvmField val enableLogging: Boolean,
    @JvmField val productUsage: Set<*>
)
