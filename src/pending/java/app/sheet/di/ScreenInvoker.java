/*
 * Acts as a two-argument composable callback that hands its Composer and the held SheetState to
 * one of two BillingReflection calls, chosen by the mode fixed at construction, and always returns
 * Unit. Both branches compute the same changed flags from ComposerKt.changedFlags(1).
 */
package app.sheet.di;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposerKt;

/**
 * Mode 0 renders the state's content, and any other mode renders its footer.
 */
public final class ScreenInvoker implements Function2<Object, Object, Object> {
    public final int mode;
    public final SheetState state;

    public ScreenInvoker(SheetState slot, int stateVal, int modeVal) {
        this.mode = modeVal;
        this.state = slot;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        int modeL = this.mode;
        // The second argument must be an Integer; any other type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        switch (modeL) {
            case 0:
                int contentFlags = ComposerKt.changedFlags(1);
                BillingReflection.stateContent(this.state, composer, contentFlags);
                break;
            default:
                int footerFlags = ComposerKt.changedFlags(1);
                BillingReflection.stateFooter(this.state, composer, footerFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
