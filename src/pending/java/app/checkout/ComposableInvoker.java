/*
 * Adapts one of three composable calls to a Composer-and-Integer function, with each constructor
 * fixing its variant. The Object fields are shared slots whose type depends on the variant: source
 * is a ViewModelOwnerProvider, Function1 or String, content a ModifierChain or List, and callback
 * a PaymentMethodSelection, Function2 or Function1. flags has two roles: it feeds the change flags
 * in variants 0 and 1, but is a plain argument in variant 2.
 */
package app.checkout;

import com.google.android.gms.internal.measurement.g5_2;

import app.components.ComponentsKt;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.fields.FieldSpec;
import app.forms.FieldController;
import kotlin.jvm.functions.Function2;
import app.paymentmethods.PaymentMethodSelection;
import kotlin.Unit;
import app.text.TextValue;
import ui.ModifierChain;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Composable wrapper; the variant selects which composable is called.
public final class ComposableInvoker implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object content;
    public final boolean enabled;
    public final boolean selected;
    public final Object source;
    public final Object field;
    public final Object callback;
    /**
     * Example: flags 4 gives updateChangedFlags(5) in variants 0 and 1. Variant 2 passes 4
     * unchanged and calls updateChangedFlags(1).
     */
    public final int flags;

    public ComposableInvoker(ModifierChain content, boolean enabled, boolean selected, Function1 source, FieldController field, Function2<Object, Object, Object> callback, int flags) {
        this.variant = 1;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.source = source;
        this.field = field;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts follow the constructor that set variant. A slot holding another constructor's
        // types throws ClassCastException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                g5_2.d(this.enabled, this.selected, (ViewModelOwnerProvider) this.source, (TextValue) this.field, (ModifierChain) this.content, (PaymentMethodSelection) this.callback, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.InputField((ModifierChain) this.content, this.enabled, this.selected, (Function1) this.source, (FieldController) this.field, (Function2<Object, Object, Object>) this.callback, composer2, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments follow the same order as this variant's constructor parameters.
                com.bumptech.glide.f_2.c((String) this.source, (FieldSpec) this.field, (List) this.content, this.enabled, this.flags, (Function1) this.callback, this.selected, composer3, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 2, where the stored content is a List, not a ModifierChain.
     */
    public ComposableInvoker(String source, FieldSpec field, List content, boolean enabled, int flags, Function1 callback, boolean selected, int changed) {
        this.variant = 2;
        this.source = source;
        this.field = field;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
        this.callback = callback;
        this.selected = selected;
    }

    /**
     * Sets variant 0, with source and callback typed for g5_2.d.
     */
    public ComposableInvoker(boolean enabled, boolean selected, ViewModelOwnerProvider source, TextValue field, ModifierChain content, PaymentMethodSelection callback, int flags) {
        this.variant = 0;
        this.enabled = enabled;
        this.selected = selected;
        this.source = source;
        this.field = field;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
    }
}
