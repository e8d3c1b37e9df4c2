/*
 * Holds the arguments of one TextFieldLayoutKt.TextFieldLayout call and replays it as a Function2
 * of a Composer and an Integer. On replay the stored mask passes through
 * ComposerKt.updateChangedFlags with bit 0 set.
 */
package material.textfield;

import alignment.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import lambdas.Painter;
import runtime.Composer;
import runtime.ComposerKt;
import ui.ModifierChain;

public final class TextFieldLayout implements Function2<Object, Object, Object> {

    public final ModifierChain modifier;

    public final Painter content;

    public final Function2<Object, Object, Object> placeholder;
    /**
     * decoration is a Function3, unlike the two-argument slots around it, and is forwarded
     * untouched.
     */
    public final Function3 decoration;

    public final Function2<Object, Object, Object> leadingIcon;

    public final Function2<Object, Object, Object> trailingIcon;
    public final boolean enabled;
    public final float horizontalPadding;
    public final PaddingValues colors;
    public final int changed;

    public TextFieldLayout(ModifierChain modifier, Painter content, Function2<Object, Object, Object> placeholder, Function3 decoration, Function2<Object, Object, Object> leadingIcon, Function2<Object, Object, Object> trailingIcon, boolean enabled, float horizontalPadding, PaddingValues colors, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.placeholder = placeholder;
        this.decoration = decoration;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Composer cast fails with ClassCastException on any other type; the Integer below is
        // cast only, so null throws NullPointerException.
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Example: a stored changed of 0x800000, as TextFieldDecorator can produce, goes in as
        // 0x800001.
        int changed = ComposerKt.updateChangedFlags(this.changed | 1);
        // Arguments are forwarded in stored order, and the Integer argument plays no part in the
        // mask.
        TextFieldLayoutKt.TextFieldLayout(this.modifier, this.content, this.placeholder, this.decoration, this.leadingIcon, this.trailingIcon, this.enabled, this.horizontalPadding, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
