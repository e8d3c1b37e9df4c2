/*
 * Renders one payment-method row as a three-argument callback. It casts its untyped arguments to a
 * row scope, a composition handle and an integer of change flags. It then either calls the
 * handle's Q method or builds a modifier from RowDimensions and passes the four stored fields to
 * RowButtons.render.
 */
package app.checkout

import callbacks.TriFunction

import x1.o_2 as CompositionHandle


import resolvable.ResolvableString as RowLabel

import k1.w_2 as RowContext

import shared.RowButtons

class PaymentMethodRowButton(
    @JvmField val enabled: Int,
    @JvmField val type: String?,
    @JvmField val label: RowLabel?,
    @JvmField val icon: Boolean,
) : TriFunction {
    override fun apply(rowScope: Any?, composerValue: Any?, changedFlags: Any?): Any? {
        val scope = rowScope as RowContext
        val composer = composerValue as CompositionHandle
        val changed = (changedFlags as Number).toInt()
        // This branch is taken only when bit 0x10 is set, bit 0x01 is clear and z() returns true.
        // For example, changed = 16 can take it, while 17 or 0 always renders.
        if ((changed and 0x11) == 16 && composer.z()) {
            composer.Q()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.d(j2.m_2.a, RowDimensions.minHeight),
                RowDimensions.horizontalPadding,
            )
            val alignment = j2.c_2.r0
            RowButtons.render(enabled, type, label, icon, modifier, alignment, composer, 221696)
        }
        return Unit
    }
}
