/*
 * Adapts one of three composable calls to a Composer-and-Integer function. The general constructor
 * takes the variant, while the FormElement constructor fixes it at 2. The two int fields swap
 * roles between paths: flags becomes the change flags in variants 0 and 1 but is a plain argument
 * in the default path, where extraFlags becomes the change flags.
 */
package app.checkout;

import app.components.ComponentsKt;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.forms.FormElement;
import app.forms.SectionKt;
import app.forms.SectionSpec;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.ModifierChain;
import app.widgets.ElementListKt;

// Composable wrapper; the variant selects which composable is called.
public final class DispatchingFunction implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final ModifierChain modifier;
    public final int flags;
    public final int extraFlags;

    public DispatchingFunction(Object target, boolean enabled, ModifierChain modifier, int flags, int extraFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: flags 6 and extraFlags 2 give updateChangedFlags(7) and a trailing 2
                // here.
                ComponentsKt.ItemRow((ItemState) this.target, this.enabled, this.modifier, composer, ComposerKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SectionKt.Section((SectionSpec) this.target, this.enabled, this.modifier, composer, ComposerKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                break;
            }
            // Reached for variant 2 and any value other than 0 or 1. The same 6 and 2 pass 6 as a
            // plain argument and call updateChangedFlags(3).
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ElementListKt.ElementList(this.enabled, (FormElement) this.target, this.flags, this.modifier, composer, ComposerKt.updateChangedFlags(this.extraFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter order here matches ElementList's own argument order.
     */
    public DispatchingFunction(boolean enabled, FormElement target, int flags, ModifierChain modifier, int extraFlags) {
        this.variant = 2;
        this.enabled = enabled;
        this.target = target;
        this.flags = flags;
        this.modifier = modifier;
        this.extraFlags = extraFlags;
    }
}
