package app.checkout

import callbacks.TriFunction

import composition.CompositionHandle

import core.Done

import labels.RowLabel

import modifiers.BaseModifier
import modifiers.Placement

import rowlayout.RowContext

import shared.RowButtons

/**
 * Row content that renders one payment method button from the stored fields.
 */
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
        // Skips only when the flags have 0x10 set and 0x01 clear and the composer permits
        // skipping; otherwise the row is drawn.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.d(BaseModifier.EMPTY, RowDimensions.minHeight),
                RowDimensions.horizontalPadding,
            )
            val alignment = Placement.CENTER_VERTICALLY
            RowButtons.render(enabled, type, label, icon, modifier, alignment, composer, 221696)
        }
        return Done.INSTANCE
    }
}
