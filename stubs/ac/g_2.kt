// Stand-in for a minified class of the payment processor's SDK (its Link screens), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
// The minifier also gave this name to CameraX's capture callback helpers ([s]; the camera is a device
// and is not rebuilt).
package ac

import androidx.activity.addCallback

object g_2 {
    /** The Link account screen (drawn by the SDK's renderer, which is not rebuilt). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(viewModel: mo.e_2, composer: x1.o_2, changed: Int) {
    }

    /** One capture callback that tells [first], then [second]. */
    @JvmStatic
    fun s(first: k0.m_2, second: k0.m_2): k0.m_2 = k0.m_2 { first.a(it); second.a(it) }

    /** Takes the Google Pay result [result] once it is handled (for app.coroutine3.SuspendLambdaAdapter); nothing else is due here. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun x(result: Any?) {
    }

    /**
     * androidx.activity's addCallback under this minified name (for paymentsheet.BaseSheetActivity):
     * [onBackPressed] is told of each back press; [owner] may be null. Hands on to the served library.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(
        dispatcher: androidx.activity.OnBackPressedDispatcher,
        owner: androidx.lifecycle.LifecycleOwner?,
        onBackPressed: (androidx.activity.OnBackPressedCallback) -> Any?,
        mask: Int,
    ): androidx.activity.OnBackPressedCallback =
        dispatcher.addCallback(owner, true) { onBackPressed(this) }
}
