/*
 * Lets a ch.b_2.i call run as a two-argument function of a composer and an Integer. The
 * constructor captures five content arguments and a changed value, and each invoke passes them
 * unchanged, then returns b0_2.a.
 */
package app.ui.compose;

import ct.b0_2;

import j2.p_2;

import kotlin.jvm.functions.Function1;

import x1.w_2;

/**
 * Both kind values make the same ch.b_2.i call; kind only distinguishes instances.
 */
public final class DialogContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Any int is accepted. Only 0 selects the first case, and every other value, including
     * negatives, falls to default.
     */
    public final int kind;
    public final p_2 padding;
    public final co.j_2 items;
    public final kotlin.jvm.functions.Function0<Object> onConfirm;
    public final kotlin.jvm.functions.Function0<Object> onCancel;
    public final Function1 onDismiss;
    public final int changed;

    /**
     * The parameter order differs from the field order: the last parameter, i2, becomes kind and
     * the one before it, i, becomes changed. Swapping them at a call site would silently change
     * both the branch and the flags.
     */
    public DialogContentLambda(p_2 modifier, co.j_2 settings, kotlin.jvm.functions.Function0<Object> supplier, kotlin.jvm.functions.Function0<Object> supplier2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.padding = modifier;
        this.items = settings;
        this.onConfirm = supplier;
        this.onCancel = supplier2;
        this.onDismiss = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.kind) {
            case 0:
                // A non-x1.o_2 first argument fails with ClassCastException here. A null second
                // argument fails with NullPointerException on the next line.
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).intValue();
                // The second argument must be an Integer, but its value is unused. The flags come
                // from changed with the low bit set, e.g. 0 becomes 1.
                updateChangedFlags = w_2.D(this.changed | 1);
                ch.b_2.i(this.padding,  this.items, this.onConfirm,  this.onCancel,  this.onDismiss, composer, updateChangedFlags);
                break;
            default:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = w_2.D(this.changed | 1);
                ch.b_2.i(this.padding,  this.items, this.onConfirm,  this.onCancel,  this.onDismiss, composer2, updateChangedFlags);
                break;
        }
        return b0_2.a;
    }
}
