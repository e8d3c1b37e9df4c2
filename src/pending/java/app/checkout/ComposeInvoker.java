/*
 * Captures every argument of one g5_2.c call, including two flag words, and replays that call when
 * invoked with a Composer. The Integer argument is only type-checked, and the stored changed and
 * defaults values drive the flags passed on.
 */
package app.checkout;

import com.google.android.gms.internal.measurement.g5_2;

import app.compose.Composer;
import app.compose.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.paymentmethods.PaymentMethodSelection;
import kotlin.Unit;
import app.text.TextValue;
import ui.ModifierChain;

public final class ComposeInvoker implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean selected;
    public final int index;
    public final String title;
    public final TextValue textValue;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final boolean editable;
    public final Function0<Object> onClick;
    public final ModifierChain modifier;
    public final PaymentMethodSelection selection;
    public final int changed;
    public final int defaults;

    public ComposeInvoker(boolean enabled, boolean selected, int index, String title, TextValue textValue, String subtitle, String hint, String label, boolean editable, Function0<Object> onClick, ModifierChain modifier, PaymentMethodSelection selection, int changed, int defaults) {
        this.enabled = enabled;
        this.selected = selected;
        this.index = index;
        this.title = title;
        this.textValue = textValue;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.editable = editable;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selection = selection;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is or-ed with 1 first. For changed 4 the value sent to updateChangedFlags is 5,
        // and if the low bit is already set, as with 5, it stays 5.
        int updatedChanged = ComposerKt.updateChangedFlags(this.changed | 1);
        // defaults is not or-ed with 1, so 0 goes in as 0.
        int updatedDefaults = ComposerKt.updateChangedFlags(this.defaults);
        g5_2.c(this.enabled, this.selected, this.index, this.title, this.textValue, this.subtitle, this.hint, this.label, this.editable, this.onClick, this.modifier, this.selection, composer, updatedChanged, updatedDefaults);
        return Unit.INSTANCE;
    }
}
