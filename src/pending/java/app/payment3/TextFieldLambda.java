/*
 * Captures every argument of an nb.j_2.e call and replays it when invoked with a composer,
 * ignoring the changedArg it receives.
 */
package app.payment3;

import app.payment3.d2_2;
import app.payment3.e2_2;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean flag;
    public final d2_2 element;
    public final j2.p_2 modifier;
    public final q2.l0_2 shape;
    public final t3.q0_2 textStyle;
    public final float width;
    public final float height;
    public final String placeholder;
    public final e2_2 colors;
    public final float spacing;
    public final o2.t_2 controller;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public TextFieldLambda(boolean flag, d2_2 element, j2.p_2 modifier, q2.l0_2 shape, t3.q0_2 textStyle, float width, float height, String placeholder, e2_2 colors, float spacing, o2.t_2 controller, int changed, int changedExtra, int defaults) {
        this.flag = flag;
        this.element = element;
        this.modifier = modifier;
        this.shape = shape;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
        this.colors = colors;
        this.spacing = spacing;
        this.controller = controller;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x1.o_2 composer = (x1.o_2) composerArg;
        // Only the first mask gets its low bit set before going through x1.w_2.D; changedExtra
        // goes through D unchanged, and defaults is forwarded as captured. Keep the argument order
        // matching nb.j_2.e: width, height and spacing are all floats, so a swap would still
        // compile.
        int updatedChanged = x1.w_2.D(this.changed | 1);
        int updatedChangedExtra = x1.w_2.D(this.changedExtra);
        nb.j_2.e(this.flag, this.element, this.modifier, this.shape, this.textStyle, this.width, this.height, this.placeholder, this.colors, this.spacing, this.controller, composer, updatedChanged, updatedChangedExtra, this.defaults);
        return ct.b0_2.a;
    }
}
