// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.checkout.ComposeLambdaWrapper and
// app.checkout.CheckoutContentLambda use.
package k1

import androidx.compose.foundation.layout.LayoutWeightElement
import ui.ModifierChain

/** The scope of a row's content that Row hands to it ([a]); it weighs its children. */
interface y0_2 : w_2 {
    /** [modifier] with the share [weight] of the row's free width, filled when [fill]; nothing lays it out here. */
    fun a(modifier: ModifierChain, weight: Float, fill: Boolean): ModifierChain =
        modifier.then(LayoutWeightElement(weight, fill))

    companion object {
        @JvmField
        val a: y0_2 = object : y0_2 {}
    }
}
