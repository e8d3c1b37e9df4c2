/*
 * Holds the arguments of SessionStore.bindToolbar and replays that call, in field order, when
 * invoked with a Composer; the int argument is only cast to Number.
 */
package app.checkout;

import app.payment4.PaymentState;
import alignment.AlignmentSpec;
import e0.SessionStore;
import f2.Painter;
import ui.ModifierChain;
import st.Callback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import x1.Composer;
import x1.ComposerKt;

/**
 * state leads the argument list, followed by the two booleans enabled and checked.
 */
public final class ToolbarRenderer implements Function2<Object, Object, Object> { public final PaymentState state; public final boolean enabled; public final boolean checked; public final AlignmentSpec spec; public final ModifierChain modifier; public final Callback callback; public final Function0<Object> action; public final Painter painter; public final int changed; 

    /**
     * The last parameter becomes changed, which invoke adjusts rather than passing as given.
     */
    public ToolbarRenderer(PaymentState paymentState, boolean z, boolean z2, AlignmentSpec alignmentSpec, ModifierChain modifierChain, Callback callback, Function0<Object> supplier, Painter painter, int i) {
        this.state = paymentState;
        this.enabled = z;
        this.checked = z2;
        this.spec = alignmentSpec;
        this.modifier = modifierChain;
        this.callback = callback;
        this.action = supplier;
        this.painter = painter;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gets bit 1 set before changedBits, so a stored 6 is sent as changedBits(7).
        SessionStore.bindToolbar(this.state, this.enabled, this.checked, this.spec, this.modifier, this.callback, this.action, this.painter, composer, ComposerKt.changedBits(this.changed | 1));
        return Unit.INSTANCE;
    }

}
