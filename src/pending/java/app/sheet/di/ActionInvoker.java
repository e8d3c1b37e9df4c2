/*
 * Two-argument function that renders one of three composable pieces, chosen by mode, and passes
 * the stored flag and callback along with the composer. Mode 0 goes to
 * BillingReflection.toggleContent, mode 1 goes to actionContent, and any other mode goes to
 * footerContent. Each call returns Unit.
 */
package app.sheet.di;

import app.confirm.ConfirmationMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ActionInvoker implements Function2<Object, Object, Object> {
    public final int mode;
    public final boolean flags;
    public final Function0 callback;

    public ActionInvoker(boolean pressed, Function0 action, int stateVal, int modeVal) {
        this.mode = modeVal;
        this.flags = pressed;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        // The mode is read once into a local before the switch, so the branch taken depends only
        // on the value fixed at construction.
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        switch (mode) {
            case 0:
                // Each branch passes ComposerKt.changedFlags(1) as its change-flags argument,
                // whatever the incoming Integer held.
                int composeFlags = ComposerKt.changedFlags(1);
                BillingReflection.toggleContent(this.flags, this.callback, composer, composeFlags);
                break;
            case 1:
                int unchanged = ComposerKt.changedFlags(1);
                ConfirmationMapper.actionContent(this.flags, this.callback, composer, unchanged);
                break;
            default:
                int dirty = ComposerKt.changedFlags(1);
                ConfirmationMapper.footerContent(this.flags, this.callback, composer, dirty);
                break;
        }
        return Unit.INSTANCE;
    }
}
