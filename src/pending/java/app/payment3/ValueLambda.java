/*
 * Replays an n1_2.b call with the captured text, flag, long value, modifier and action when
 * invoked with a composer.
 */
package app.payment3;

import app.payment3.n1_2;

public final class ValueLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final boolean flag;
    public final long longValue;
    public final j2.p_2 modifier;
    public final kotlin.jvm.functions.Function0<Object> action;

    public ValueLambda(String text, boolean flag, long longValue, j2.p_2 modifier, kotlin.jvm.functions.Function0<Object> action, int extraFlags) {
        this.text = text;
        this.flag = flag;
        this.longValue = longValue;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x1.o_2 composer = (x1.o_2) composerArg;
        // The changed value is built from the constant 1 via x1.w_2.D; neither changedArg nor the
        // constructor's extraFlags affects it.
        int changed = x1.w_2.D(1);
        n1_2.b(this.text, this.flag, this.longValue, this.modifier, this.action, composer, changed);
        return ct.b0_2.a;
    }
}
