/*
 * Replays one TextFieldTransition.animate call with stored arguments, as a Function2 of a Composer
 * and an Integer.
 */
package material.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.Painter;
import runtime.Composer;
import runtime.ComposerKt;

public final class TextFieldDecorationBox
        extends Object
    implements Function2<Object, Object, Object>
{

    public final TextFieldTransition textField;
    public final PurchaseEventCache config;

    public final long startPadding;
    public final long endPadding;

    public final getBufferChecked style;
    public final boolean enabled;
    public final Painter content;

    public TextFieldDecorationBox(TextFieldTransition textField, PurchaseEventCache config, long startPadding, long endPadding, getBufferChecked style, boolean enabled, Painter content, int changed)
    {
        super();
        this.textField = textField;
        this.config = config;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.style = style;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // A non-Composer first argument throws ClassCastException, and the Integer below is only
        // checked by its cast.
        Composer composer = (Composer)obj;
        ((Integer)obj1).getClass();
        // The mask sent to animate is a fixed constant, so every replay passes the same updated
        // flags.
        int i = ComposerKt.updateChangedFlags(1769473);
        // textField is the receiver; the remaining fields follow in stored order, then the
        // composer and that mask.
        textField.animate(config, startPadding, endPadding, style, enabled, content, composer, i);
        return Unit.INSTANCE;
    }
}
