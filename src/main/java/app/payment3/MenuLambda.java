/*
 * Captures the arguments of a ke.a_2.a call so it can be replayed later as a two-argument function
 * that receives the composer.
 */
package app.payment3;

import kotlin.jvm.functions.Function1;

public final class MenuLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final j2.p_2 modifier;
    public final String text;
    public final boolean flag;
    public final String secondaryText;
    public final boolean secondFlag;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    public MenuLambda(j2.p_2 modifier, String text, boolean flag, String secondaryText, boolean secondFlag, Function1 callback, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.flag = flag;
        this.secondaryText = secondaryText;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x1.o_2 composer = (x1.o_2) composerArg;
        // The low bit of the captured changed mask is set before the value goes through x1.w_2.D;
        // the changedArg passed to invoke is ignored, and defaults is forwarded unchanged.
        int updatedChanged = x1.w_2.D(this.changed | 1);
        ke.a_2.a(this.modifier, this.text, this.flag, this.secondaryText, this.secondFlag, this.callback, composer, updatedChanged, this.defaults);
        return ct.b0_2.a;
    }
}
