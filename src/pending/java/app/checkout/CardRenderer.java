/*
 * Stores eight rendering inputs in a Function2 whose invoke, given a Composer and a Number, passes
 * them in constructor order to SessionStore.bindCard and returns Unit.
 */
package app.checkout;

import app.payment4.PaymentState;
import f2.Painter;
import e0.SessionStore;
import ui.ModifierChain;
import x1.Composer;
import x1.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Captures the arguments of bindCard for a later call with a Composer. The constructor's final int
 * is not stored.
 */
public final class CardRenderer implements Function2<Object, Object, Object> { public final boolean enabled; public final boolean checked; public final Painter painter; public final String title; public final String label; public final String hint; public final PaymentState state; public final ModifierChain modifier; 

    /**
     * Every field is final and set only here, so each invoke on one instance repeats the same
     * bindCard arguments; nothing is checked for null.
     */
    public CardRenderer(boolean z, boolean z2, Painter painter, String str, String str2, String str3, PaymentState paymentState, ModifierChain modifierChain, int i) {
        this.enabled = z;
        this.checked = z2;
        this.painter = painter;
        this.title = str;
        this.label = str2;
        this.hint = str3;
        this.state = paymentState;
        this.modifier = modifierChain;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException, and a null second argument
        // throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Always sends mask 1 through changedBits, regardless of construction.
        SessionStore.bindCard(this.enabled, this.checked, this.painter, this.title, this.label, this.hint, this.state, this.modifier, composer, ComposerKt.changedBits(1));
        // Any value from bindCard is discarded.
        return Unit.INSTANCE;
    }

}
