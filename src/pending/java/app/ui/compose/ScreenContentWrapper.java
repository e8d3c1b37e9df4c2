/*
 * Lets an a_2.t call with the eight sheet arguments run as a two-argument function of a composer
 * and an Integer. Each invoke rebuilds the flags from the captured changed value, so the Integer
 * it receives never affects the result. It always returns b0_2.a.
 */
package app.ui.compose;

import ct.b0_2;

import app.payment3.d2_2;

import x1.w_2;

/**
 * Re-invokes the sheet composable with its captured arguments. Both kind values make the same
 * call.
 */
public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final BillingReflection state;
    public final d2_2 content;
    public final kotlin.jvm.functions.Function0<Object> header;
    public final kotlin.jvm.functions.Function0<Object> body;
    public final kotlin.jvm.functions.Function0<Object> footer;
    public final kotlin.jvm.functions.Function0<Object> action1;
    public final kotlin.jvm.functions.Function0<Object> action2;
    public final kotlin.jvm.functions.Function0<Object> action3;
    public final int changed;

    /**
     * The last parameter becomes kind and the one before it becomes changed. Other parameters keep
     * their order in the fields.
     */
    public ScreenContentWrapper(BillingReflection billingReflection, d2_2 sheetActions, kotlin.jvm.functions.Function0<Object> supplier, kotlin.jvm.functions.Function0<Object> supplier2, kotlin.jvm.functions.Function0<Object> supplier3, kotlin.jvm.functions.Function0<Object> supplier4, kotlin.jvm.functions.Function0<Object> supplier5, kotlin.jvm.functions.Function0<Object> supplier6, int i, int kind) {
        this.kind = kind;
        this.state = billingReflection;
        this.content = sheetActions;
        this.header = supplier;
        this.body = supplier2;
        this.footer = supplier3;
        this.action1 = supplier4;
        this.action2 = supplier5;
        this.action3 = supplier6;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any nonzero kind, including a negative one, takes the first branch, and only 0 reaches
        // the else branch.
        int i = this.kind;
        if (i != 0) {
            // A first argument that is not an x1.o_2 fails with ClassCastException. A null second
            // argument fails with NullPointerException at getClass, and a non-Integer fails with
            // ClassCastException.
            x1.o_2 composer = (x1.o_2) obj;
            ((Integer) obj2).getClass();
            // The flags come from the captured changed value with the low bit set. For example, 4
            // becomes 5 before w_2.D.
            int updateChangedFlags = w_2.D(this.changed | 1);
            android.support.v4.media.session.a_2.t(this.state, this.content, this.header,
               this.body,
              this.footer,
              this.action1,
              this.action2,
               this.action3, composer, updateChangedFlags);
            return b0_2.a;
        }
        else {
            x1.o_2 composer = (x1.o_2) obj;
            ((Integer) obj2).getClass();
            // This is the same rule as the other branch. For example, a changed value of 0 becomes
            // 1 before w_2.D.
            int updateChangedFlags = w_2.D(this.changed | 1);
            android.support.v4.media.session.a_2.t(this.state, this.content, this.header, this.body, this.footer, this.action1, this.action2, this.action3, composer, updateChangedFlags);
            return b0_2.a;
        }
    }

}
