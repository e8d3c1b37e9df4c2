/*
 * Builds the slot content for a text field and hands it, with the captured value, callbacks and
 * styling, to the c_2.h call. invoke() always creates a label slot from LabelLambda. It adds a
 * placeholder slot only when placeholder is non-null and a trailing-icon slot only when icon is
 * non-null, then fetches colors from colorsProvider. The remaining captured fields pass straight
 * through.
 */
package app.payment3;

import app.payment3.j5_2;
import app.payment3.n0_2;
import app.payment3.n4_2;

import kotlin.jvm.functions.Function1;

public final class ScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final y3.x_2 value;
    public final Function1 onValueChange;
    public final j2.p_2 modifier;
    public final boolean enabled;
    public final String placeholder;
    public final n4_2 icon;
    public final boolean flag;
    public final String text;
    public final y3.f0_2 transformation;
    public final q1.u0_2 options;
    public final q1.t0_2 actions;
    public final v1.i1_2 shape;
    public final bs.g_2 colorsProvider;
    public final boolean optional;
    public final String label;
    public final boolean keepSemantics;
    /**
     * iconFlag and onIconAction are read only when icon is non-null.
     */
    public final boolean iconFlag;
    public final Function1 onIconAction;

    public ScreenContent(y3.x_2 value, Function1 onValueChange, j2.p_2 modifier, boolean enabled, String placeholder, n4_2 icon, boolean flag, String text, y3.f0_2 transformation, q1.u0_2 options, q1.t0_2 actions, v1.i1_2 shape, bs.g_2 colorsProvider, boolean optional, String label, boolean keepSemantics, boolean iconFlag, Function1 onIconAction) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.icon = icon;
        this.flag = flag;
        this.text = text;
        this.transformation = transformation;
        this.options = options;
        this.actions = actions;
        this.shape = shape;
        this.colorsProvider = colorsProvider;
        this.optional = optional;
        this.label = label;
        this.keepSemantics = keepSemantics;
        this.iconFlag = iconFlag;
        this.onIconAction = onIconAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x1.o_2 composer = (x1.o_2) composerArg;
        // Only composer.Q() runs when the low two bits of changedArg equal 2 and composer.z()
        // returns true.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            j2.p_2 fillModifier = androidx.compose.foundation.layout.c_2.c(this.modifier, 1.0F);
            String subtitle = this.label;
            boolean keepSemantics = this.keepSemantics;
            boolean optional = this.optional;
            // The label slot is always present; label, optional and keepSemantics only shape its
            // text and semantics inside LabelLambda.
            f2.f_2 labelContent = f2.l_2.d(966902356, new LabelLambda(subtitle, optional, keepSemantics), composer);
            composer.W(387720147);
            f2.f_2 iconContent = null;
            String placeholderText = this.placeholder;
            // A null placeholder leaves placeholderContent null, so no placeholder slot is passed.
            f2.f_2 placeholderContent = placeholderText == null ? null : f2.l_2.d(-382025762, new n0_2(placeholderText, 1), composer);
            composer.p(false);
            composer.W(387724692);
            n4_2 trailingIcon = this.icon;
            if (trailingIcon != null) {
                Function1 iconAction = this.onIconAction;
                boolean iconFlag = this.iconFlag;
                // The icon slot gets variant 0 of j5_2 with the icon, its action and iconFlag;
                // without an icon, iconContent stays null.
                iconContent = f2.l_2.d(224578945, new j5_2(0, trailingIcon, iconAction, iconFlag), composer);
            }
            composer.p(false);
            // Colors are fetched from colorsProvider.a() on each pass that is not skipped.
            k1.r0 colors = this.colorsProvider.a();
            com.bumptech.glide.c_2.h(this.value, this.onValueChange, fillModifier, this.enabled, null, labelContent, placeholderContent, iconContent, this.flag, this.text, this.transformation, this.options, this.actions, true, 0, 0, null, null, this.shape, colors, composer, 1572864, 196608, 983344);
        }
        return ct.b0_2.a;
    }
}
