/*
 * Builds the body of a checkout row as a Compose lambda that receives a Boolean, the Composer and
 * changed flags. Unless it can skip, it opens a reusable layout node and sets that node's measure
 * policy, composition locals, composite key hash and modifier. Inside the node it then emits
 * RowButtonContent, the optional error text and the optional trailing content, and closes the
 * node. The style of state decides whether the button content takes the remaining width. The
 * Boolean only controls whether trailing content is shown.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.payment4.CheckoutState
import app.payment4.EndIconRowStyle
import app.payment4.UnweightedRowStyle
import app.rowbutton.RowButtonContent
import com.google.android.gms.internal.measurement.i4_2

internal class CheckoutContentLambda constructor(
    val enabled: Boolean,
    val loading: Boolean,
    val modifier: f2.f_2,
    val title: String,
    val subtitle: String,
    val hint: String,
    val state: CheckoutState,
    val errorText: String?,
    val trailingContent: Function3<RowScope, Composer, Int, Unit>?,
) : Function3<Boolean, Composer, Int, Unit> {

    override fun invoke(p1: Boolean, p2: Composer, p3: Int) {

        // When the 0b110 bits are empty, bits3 records 0b100 if p1 changed and 0b010 if it did
        // not.
        var bits3 = p3
        if ((p3 and 0b110) == 0) {
            bits3 = if (p2.changed(p1)) {
                p3 or 0b100
            } else {
                p3 or 0b010
            }
        }

        // For example, p3 0b10000 with an unchanged p1 gives 0b10010, which skips while the
        // Composer is skipping. A changed p1 gives 0b10100, and the row is built again.
        if ((bits3 and 0b10011) == 0b10010 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Emits the row layout node that holds the button content, the error text and the trailing content
            val measurePolicy = k1.v0_2.a(k1.f_2(12), j2.c_2.r0, p2, 54)
            val compositeKeyHash = x1.w_2.q(p2)
            val localMap = p2.currentCompositionLocalMap
            val rowModifier = j2.a_2.c(Modifier, p2)
            val factory = i3.j_2.b
            // startReusableNode here and endNode at the end bracket every child emitted below, so
            // both must stay on the same path.
            p2.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            x1.w_2.A(measurePolicy, i3.j_2.f, p2)
            x1.w_2.A(localMap, i3.j_2.e, p2)
            val setCompositeKeyHash = i3.j_2.g
            // The key hash is written only on insert or when the remembered value differs from the
            // current hash.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                e1.c_2.G(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            x1.w_2.A(rowModifier, i3.j_2.d, p2)

            val style = state.style
            // Only styles other than these two let the content fill the remaining width
            val contentModifier = if (style !is EndIconRowStyle && style !is UnweightedRowStyle) {
                k1.y0_2.a.a(Modifier, 1.0f, true)
            } else {
                Modifier
            }
            // RowButtonContent gets both the caller's modifier and contentModifier, whose weight
            // depends on the style.
            RowButtonContent(enabled, loading, modifier, title, subtitle, hint, state, contentModifier, p2, 0)

            // Wrapping each optional child in its own replaceable group keeps the slot layout
            // stable whether or not that child is present.
            p2.startReplaceableGroup(-2131514142)
            if (errorText != null) {
                i4_2.b(errorText, null, false, false, p2, 0, 14)
            }
            p2.endReplaceableGroup()

            p2.startReplaceableGroup(-2131511234)
            // Both conditions must hold: non-null trailing content is still hidden when p1 is
            // false. It is called with k1.y0_2.a as its scope and 6 as flags.
            if (trailingContent != null && p1) {
                trailingContent.invoke(k1.y0_2.a, p2, 6)
            }
            p2.endReplaceableGroup()
            p2.endNode()
        }
    }
}
