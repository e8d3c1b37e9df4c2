// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package nb

object j_2 {
    /** A payment form of [elements]; there is no window here to draw it in. */
    @JvmStatic
    fun b(
        enabled: Boolean, selectedCode: String?, elements: List<*>?, formArguments: Any?, formConfig: Any?,
        contentPadding: k1.q0_2, onValuesChanged: Function1<Any?, Unit>, onInteracted: () -> Any?, composer: x1.o_2, changed: Int
    ) {
    }
}
