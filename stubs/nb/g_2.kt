// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils and app.checkout.PaymentSheetLambda use.
package nb

import android.content.res.Configuration

object g_2 {
    /** The Link sign-up screen (drawn by the SDK's renderer, which is not rebuilt). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(viewModel: no.p_2, composer: x1.o_2, changed: Int) {
    }

    /** Whether the configuration in scope asks for a dark theme. */
    @JvmStatic
    fun Z(composer: x1.o_2): Boolean {
        val configuration = composer.j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a) as Configuration
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /** A text the SDK resolves when it shows it: a string resource with its arguments, or a literal. */
    class Text(@JvmField val resId: Int, @JvmField val literal: String?, @JvmField val args: List<Any?>) {
        fun resolve(context: android.content.Context): String =
            literal ?: context.getString(resId, *args.toTypedArray())
    }

    /** The text of the string resource [resId]. */
    @JvmStatic
    fun W(resId: Int): Text = Text(resId, null, emptyList())

    /** A literal text. */
    @JvmStatic
    fun X(value: String): Text = Text(0, value, emptyList())

    /** The string resource [resId] formatted with [args]; [transforms] are the SDK's and not applied. */
    @JvmStatic
    fun n0(resId: Int, args: Array<Any>, @Suppress("UNUSED_PARAMETER") transforms: List<Any?>): Text =
        Text(resId, null, args.toList())
}
