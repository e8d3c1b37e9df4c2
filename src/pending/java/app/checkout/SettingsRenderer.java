/*
 * Captures the sixteen arguments of SessionStore.bindSettings and replays that call when invoked
 * with a Composer; the int argument is only cast to Number.
 */
package app.checkout;

import e0.SessionStore;
import kotlin.Unit;
import x1.Composer;
import x1.ComposerKt;
import st.Callback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import ui.ModifierChain;
import app.payment4.PaymentState;
import f2.Painter;

/**
 * The four booleans and the strings reach bindSettings in field order.
 */
public final class SettingsRenderer implements Function2<Object, Object, Object> { public final boolean enabled; public final boolean checked; public final boolean selected; public final boolean expanded; public final Painter painter; public final String title; public final String label; public final String hint; public final Function0<Object> action; public final String subtitle; public final ModifierChain modifier; public final PaymentState state; public final Callback callback; public final int changed; public final int flags; public final int index; 

    /**
     * The three trailing ints fill changed, flags and index in that order, and mixing them up
     * changes which value is adjusted at call time.
     */
    public SettingsRenderer(boolean z, boolean z2, boolean z3, boolean z4, Painter painter, String str, String str2, String str3, Function0<Object> supplier, String str4, ModifierChain modifierChain, PaymentState paymentState, Callback callback, int i, int i2, int i3) {
        this.enabled = z;
        this.checked = z2;
        this.selected = z3;
        this.expanded = z4;
        this.painter = painter;
        this.title = str;
        this.label = str2;
        this.hint = str3;
        this.action = supplier;
        this.subtitle = str4;
        this.modifier = modifierChain;
        this.state = paymentState;
        this.callback = callback;
        this.changed = i;
        this.flags = i2;
        this.index = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 1 set before changedBits. flags goes through changedBits as
        // stored, and index is passed on untouched, so a changed of 2 and flags of 2 become
        // changedBits(3) and changedBits(2).
        SessionStore.bindSettings(this.enabled, this.checked, this.selected, this.expanded, this.painter, this.title, this.label, this.hint, this.action, this.subtitle, this.modifier, this.state, this.callback, composer, ComposerKt.changedBits(this.changed | 1), ComposerKt.changedBits(this.flags), this.index);
        return Unit.INSTANCE;
    }

}
