/*
 * Defers a ScreenHelpers.showScreen call built from stored settings, and lets the composer skip it
 * when the composer reports that nothing changed. Compared with ScreenLambda, it fixes the flag
 * after visible to false and the footer function to null.
 */
package app.payment3;

import kotlin.Unit;
import ui.ModifierChain;
import app.colors.ColorScheme;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.screens.ScreenHelpers;

public final class FooterLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    public final ScreenConfig state;

    public final ModifierChain content;

    public final Function2<Object, Object, Object> action;

    public final boolean visible;

    public final ColorScheme style;

    public final int flags;

    public FooterLambda(boolean z, ScreenConfig screenConfig, ModifierChain modifierChain, Function2<Object, Object, Object> suspendFunction2, boolean z2, ColorScheme colorScheme, int i) {
        this.enabled = z;
        this.state = screenConfig;
        this.content = modifierChain;
        this.action = suspendFunction2;
        this.visible = z2;
        this.style = colorScheme;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The call is skipped only when the low two bits of the second argument equal 2 and the
        // composer is skipping. So 2 or 6 with skipping skips, 3 always renders, and 2 without
        // skipping renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            boolean z = this.enabled;
            // flags goes in the slot before the composer rather than into the changed-flags
            // argument, which is fixed at 0, with 128 as the last argument.
            ScreenHelpers.showScreen(z, this.state, this.content, this.action, this.visible, false, this.style, null, this.flags, composer, 0, 128);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
