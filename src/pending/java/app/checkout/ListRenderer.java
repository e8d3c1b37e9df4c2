/*
 * Holds twelve values (a list, an event, toolbar and list settings, callbacks, a loader and a
 * modifier) and replays them as one FormBindings.renderList call when invoked with a Composer. The
 * Composer and the change mask follow those values. Because the fields are final and set only in
 * the constructor, every invoke on one instance sends the same arguments.
 */
package app.checkout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.payment4.PaymentEvent;
import ui.ModifierChain;
import x1.Composer;
import x1.ComposerKt;
import ks.ResourceLoader;
import gv.FormBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Captures the arguments of renderList for a later call with a Composer. The constructor's final
 * int is not kept.
 */
public final class ListRenderer implements Function2<Object, Object, Object> { public final List items; public final PaymentEvent event; public final ToolbarState toolbar; public final ListConfig config; public final boolean flag; public final Function0<Object> supplier; public final Function1 first; public final Function1 second; public final ResourceLoader loader; public final ModifierChain modifier; public final Function2<Object, Object, Object> block; public final Function0<Object> supplier1;

    /**
     * The two Function0 parameters go to supplier and supplier1, and the two Function1 parameters
     * go to first and second. renderList takes them by position, so swapping either pair changes
     * which callback it gets.
     */
    public ListRenderer(List list, PaymentEvent paymentEvent, ToolbarState toolbarState, ListConfig listConfig, boolean z, Function0<Object> supplier, Function1 function1, Function1 function12, ResourceLoader resourceLoader, ModifierChain modifierChain, Function2<Object, Object, Object> suspendFunction2, Function0<Object> supplier2, int i) {
        this.items = list;
        this.event = paymentEvent;
        this.toolbar = toolbarState;
        this.config = listConfig;
        this.flag = z;
        this.supplier = supplier;
        this.first = function1;
        this.second = function12;
        this.loader = resourceLoader;
        this.modifier = modifierChain;
        this.block = suspendFunction2;
        this.supplier1 = supplier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException. The second argument is unboxed
        // only to enforce its type, so a null there throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask is the fixed value 134217729 on every call, whatever was passed at
        // construction. The second invoke argument must be a Number.
        FormBindings.renderList(this.items, this.event, this.toolbar, this.config, this.flag, this.supplier, this.first, this.second, this.loader, this.modifier, this.block, this.supplier1, composer, ComposerKt.changedBits(134217729));
        return Unit.INSTANCE;
    }

}
