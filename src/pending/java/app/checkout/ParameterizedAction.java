/*
 * Captures a flag, two untyped slots and a supplier, then replays one of three calls when invoked
 * with a Composer. kind picks the call: renderSheet for 0, e_2.e for 1 and Logger2.logEvent
 * otherwise. Each branch passes a fixed flag word rather than one taken from the fields.
 */
package app.checkout;

import gv.FormBindings;
import ui.ModifierChain;
import app.callbacks2.CallbackListener;
import nb.Logger2;
import app.flow2.FlowState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import x1.Composer;
import x1.ComposerKt;

public final class ParameterizedAction implements Function2<Object, Object, Object> { public final Object first; public final int kind; public final boolean flag; public final Object second; public final Function0<Object> supplier; 

    /**
     * This constructor fixes kind at 1, which matches first as a ModifierChain and second as a
     * String.
     */
    public ParameterizedAction(ModifierChain first, boolean flag, String second, Function0<Object> supplier, int i) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.supplier = supplier;
    }

    /**
     * The caller supplies kind. Kind 0 needs first as a ToolbarState and second as a Function0<Object>. Any
     * value other than 0 or 1 needs first as a FlowState and second as a CallbackListener.
     */
    public ParameterizedAction(boolean flag, Object first, Function0<Object> supplier, Object second, int i, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.supplier = supplier;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // first must be a ToolbarState and second the extra Function0, and the flag word
                // is always changedBits(1).
                FormBindings.renderSheet(this.flag, (ToolbarState) this.first, this.supplier, (Function0<Object>) this.second, composer, ComposerKt.changedBits(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 1 sends changedBits(7) instead of changedBits(1) and passes the fields in
                // stored order.
                com.bumptech.glide.e_2.e((ModifierChain) this.first, this.flag, (String) this.second, this.supplier, composer2, ComposerKt.changedBits(7));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any other kind casts first to FlowState and second to CallbackListener, so a
                // mismatched kind fails with ClassCastException.
                Logger2.logEvent(this.flag, (FlowState) this.first, this.supplier, (CallbackListener) this.second, composer3, ComposerKt.changedBits(1));
                return Unit.INSTANCE;
        }
    }
}
