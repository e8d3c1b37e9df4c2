/*
 * Stateless composable lambda, shared through INSTANCE, that draws the clear drawable as an icon.
 */
package app.checkout2;

import com.cytatro.R;

import kotlin.Unit;

import icons.IconRenderer;

import kotlin.jvm.functions.Function2;

import utils.LiveDataUtils;

import composition.UiComposer;

public final class ClearIconContent implements Function2 {
    public static final ClearIconContent INSTANCE = new ClearIconContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((UiComposer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        // Follows the same skip rule as the checkout button: drawing is skipped only when the low
        // two bits of i equal 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.isSkipping()) {
            IconRenderer.drawIcon(LiveDataUtils.painterResource(R.drawable.stripe_ic_clear, composer, 0), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
