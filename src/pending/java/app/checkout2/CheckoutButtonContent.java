/*
 * Composable lambda that renders a checkout section from a captured enabled flag, icon state and
 * size, and skips the work when the composer allows it.
 */
package app.checkout2;

import kotlin.Unit;

import paymentforms.SelectionState;

import checkoutui.CheckoutSection;

import composition.UiComposer;

import kotlin.jvm.functions.Function2;

public final class CheckoutButtonContent implements Function2 {
    public final boolean $enabled;
    public final SelectionState $icon;
    public final int $size;

    public CheckoutButtonContent(int i, SelectionState selectionState, boolean enabled) {
        this.$enabled = enabled;
        this.$icon = selectionState;
        this.$size = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((UiComposer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        // Renders unless the low two bits of i equal 2 and the composer is skipping. For example,
        // i = 2 while skipping jumps to the group end, while i = 3 always renders.
        if ((i & 3) != 2 || !composer.isSkipping()) {
            CheckoutSection.render(this.$enabled, this.$icon, null, null, false, false, null, null, this.$size, composer, 64, 252);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
