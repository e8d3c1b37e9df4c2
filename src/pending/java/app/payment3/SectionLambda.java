/*
 * Stores the arguments of one composable call so that invoke() can replay them later with a
 * composer. Each constructor fixes variant, either as a constant or as the caller's value, and
 * fills host, selection, target and extra with types that differ by variant. invoke() casts those
 * fields back according to variant, so a constructor and its branch must agree on field types, or
 * a ClassCastException is thrown. flag and defaults are passed through in every branch.
 */
package app.payment3;

import app.payment3.e_2;
import app.payment3.q3_2;
import app.payment3.t3_2;
import app.payment3.x1_2;

import java.util.Set;

/**
 * Holds the arguments for one of five composable calls. Any variant value outside 0 to 3 runs the
 * FieldState branch.
 */
public final class SectionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable call invoke() makes.
    public final int variant;
    /**
     * Holds the first object argument: an e_2, q3_2, t3_2, wm.c_2 or FieldState, depending on
     * variant.
     */
    public final Object host;
    public final Object selection;
    /**
     * Holds the modifier in variants 0 to 3, but the content Function2 in variant 4.
     */
    public final Object target;
    public final boolean flag;
    /**
     * Holds the controller in variants 0 to 2, the f2.f_2 content in variant 3 and the focus
     * object in variant 4.
     */
    public final Object extra;
    public final int intValue;
    /**
     * Passed unchanged as the last argument of every call.
     */
    public final int defaults;

    /**
     * Variant 3 puts the label in host, the text in selection, the modifier in target and the
     * content in extra.
     */
    public SectionLambda(wm.c_2 label, String text, j2.p_2 modifier, boolean flag, f2.f_2 content, int intValue, int defaults) {
        this.variant = 3;
        this.host = label;
        this.selection = text;
        this.target = modifier;
        this.flag = flag;
        this.extra = content;
        this.intValue = intValue;
        this.defaults = defaults;
    }

    /**
     * variant is used exactly as passed. Pass 0 when host is an e_2 and 1 when it is a q3_2, or
     * the cast in invoke() throws.
     */
    public SectionLambda(boolean flag, Object host, Set set, x1_2 controller, j2.p_2 modifier, int intValue, int defaults, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.host = host;
        this.selection = set;
        this.extra = controller;
        this.target = modifier;
        this.intValue = intValue;
        this.defaults = defaults;
    }

    /**
     * Variant 4: intValue is passed as an ordinary argument, and the changed value is always built
     * from the constant 1.
     */
    public SectionLambda(boolean flag, FieldState fieldState, no.h_2 item, int intValue, o2.t_2 focus, kotlin.jvm.functions.Function2<Object, Object, Object> content, int extraFlags, int defaults) {
        this.variant = 4;
        this.flag = flag;
        this.host = fieldState;
        this.selection = item;
        this.intValue = intValue;
        this.extra = focus;
        // Unlike the other constructors, target receives a function here, not a modifier.
        this.target = content;
        this.defaults = defaults;
    }

    /**
     * Variant 2 uses the same field layout as the generic constructor, with a t3_2 in host.
     */
    public SectionLambda(boolean flag, t3_2 section, j2.p_2 modifier, Set set, x1_2 controller, int intValue, int defaults) {
        this.variant = 2;
        this.flag = flag;
        this.host = section;
        this.target = modifier;
        this.selection = set;
        this.extra = controller;
        this.intValue = intValue;
        this.defaults = defaults;
    }

    /**
     * changedArg is never read; the changed value comes only from intValue or the constant 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Branches 0 to 3 set the lowest bit of intValue before passing it on. Every branch
        // returns ct.b0_2.a.
        switch (variant) {
            case 0:
                {
                    e_2 section = (e_2) host;
                    Set set = (Set) selection;
                    x1_2 controller = (x1_2) extra;
                    j2.p_2 modifier = (j2.p_2) target;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    // For example, intValue 6 becomes 6 | 1 = 7 before D is applied, and an odd
                    // intValue such as 7 passes through unchanged.
                    int changed = x1.w_2.D(intValue | 1);
                    e0.c_2.H(flag, section, set, controller, modifier, composer, changed, defaults);
                    break;
                }
            case 1:
                {
                    q3_2 section = (q3_2) host;
                    Set set = (Set) selection;
                    x1_2 controller = (x1_2) extra;
                    j2.p_2 modifier = (j2.p_2) target;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(intValue | 1);
                    wr.f2_2.b(flag, section, set, controller, modifier, composer, changed, defaults);
                    break;
                }
            case 2:
                {
                    // This branch passes the modifier before the set, unlike branches 0 and 1,
                    // matching the argument order of the variant 2 constructor.
                    t3_2 section = (t3_2) host;
                    j2.p_2 modifier = (j2.p_2) target;
                    Set set = (Set) selection;
                    x1_2 controller = (x1_2) extra;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(intValue | 1);
                    xb.t_2.s(flag, section, modifier, set, controller, composer, changed, defaults);
                    break;
                }
            case 3:
                {
                    wm.c_2 label = (wm.c_2) host;
                    String text = (String) selection;
                    j2.p_2 modifier = (j2.p_2) target;
                    f2.f_2 content = (f2.f_2) extra;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(intValue | 1);
                    // Here flag is passed fourth, after the modifier, rather than first as in the
                    // other branches.
                    xd.f_2.h(label, text, modifier, flag, content, composer, changed, defaults);
                    break;
                }
            default:
                {
                    FieldState fieldState = (FieldState) host;
                    no.h_2 item = (no.h_2) selection;
                    o2.t_2 focus = (o2.t_2) extra;
                    kotlin.jvm.functions.Function2<Object, Object, Object> content = (kotlin.jvm.functions.Function2<Object, Object, Object>) target;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(1);
                    // intValue goes in unchanged as the fourth argument, and changed does not
                    // depend on it.
                    a.a_2.c(flag, fieldState, item, intValue, focus, content, composer, changed, defaults);
                    break;
                }
        }
        return ct.b0_2.a;
    }
}
