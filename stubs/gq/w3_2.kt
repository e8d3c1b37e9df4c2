// Stand-in for a minified class of the card payment SDK's screens (reads whether the sheet shows), under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package gq

class w3_2(private val sheetState: f6.a_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = sheetState.c.value
}
