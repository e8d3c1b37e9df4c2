// Stand-in for a minified class of the payment processor's SDK (its web challenge screen), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package zl

import android.content.Context
import android.view.View
import android.webkit.WebView

/** Makes the challenge's web view (kind 0); [resultHandler] and [bridge] are what the SDK's page reports to. */
class q_2(
    @JvmField val kind: Int,
    @JvmField val resultHandler: (Any?) -> Any?,
    @JvmField val bridge: e_2
) : (Context) -> View {
    /** The action that launches the flow of [handler] for [event] (for app.coroutine3.SuspendLambdaAdapter, kind 1). */
    constructor(kind: Int, handler: processing.g_2, event: `in`.m_2) : this(kind, { value: Any? -> handler.launched.add(value) }, e_2())

    override fun invoke(context: Context): View = WebView(context)
}
