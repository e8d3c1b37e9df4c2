/*
 * Packs the arguments for one of three composable calls into shared fields and replays that call
 * when invoked with a composer. Each constructor fixes variant and stores its arguments in the
 * Object-typed slots content, extra, state, handler, options and callback, whose meaning depends
 * on variant. invoke() casts each slot back to the type its variant's constructor stored, so a
 * slot filled with any other type makes the cast throw.
 */
package app.payment3;

import app.payment3.d2_2;
import app.payment3.e2_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FormLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable call invoke() makes.
    public final int variant;
    public final j2.p_2 modifier;
    public final boolean flag;
    public final boolean secondFlag;
    /**
     * content is the text for variants 0 and 1 and the item List for variant 2; extra is the extra
     * text for 0 and 1 and the gq.r0 config for 2.
     */
    public final Object content;
    public final Object extra;
    /**
     * state holds the style (0), the rq.c_2 state holder (1) or the Function0 action (2); handler
     * holds the element (0), the field handler (1) or the first Function1 (2).
     */
    public final Object state;
    public final Object handler;
    /**
     * options holds the focus (0), the field content (1) or the second Function1 (2); callback
     * holds the colors (0), the Function0 action (1) or the list state (2).
     */
    public final Object options;
    public final Object callback;
    /**
     * Variant 0 forwards this as an ordinary argument; variants 1 and 2 use it as the changed
     * mask, with its low bit set.
     */
    public final int intValue;

    /**
     * Variant 2, replayed through zq.x3_2.g.
     */
    public FormLambda(List items, gq.r0 config, boolean flag, boolean secondFlag, kotlin.jvm.functions.Function0<Object> action, Function1 function, Function1 otherFunction, j2.p_2 modifier, l1.u_2 listState, int intValue) {
        this.variant = 2;
        this.content = items;
        this.extra = config;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.state = action;
        this.handler = function;
        this.options = otherFunction;
        this.modifier = modifier;
        this.callback = listState;
        this.intValue = intValue;
    }

    /**
     * Variant 0, replayed through nb.j_2.f.
     */
    public FormLambda(String text, boolean flag, t3.q0_2 style, d2_2 element, int intValue, o2.k focus, j2.p_2 modifier, boolean secondFlag, e2_2 colors, String extraText, int extraFlags) {
        this.variant = 0;
        this.content = text;
        this.flag = flag;
        this.state = style;
        this.handler = element;
        this.intValue = intValue;
        this.options = focus;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.callback = colors;
        this.extra = extraText;
    }

    /**
     * Variant 1, replayed through nb.g_2.a.
     */
    public FormLambda(j2.p_2 modifier, boolean flag, boolean secondFlag, String text, String extraText, rq.c_2 stateHolder, wr.x3_2 fieldHandler, wr.h4_2 fieldContent, kotlin.jvm.functions.Function0<Object> action, int intValue) {
        this.variant = 1;
        this.modifier = modifier;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.content = text;
        this.extra = extraText;
        this.state = stateHolder;
        this.handler = fieldHandler;
        this.options = fieldContent;
        this.callback = action;
        this.intValue = intValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 or 1 takes the default branch, and among the constructors only
        // the variant-2 one produces it.
        switch (variant) {
            case 0:
                {
                    String text = (String) content;
                    t3.q0_2 style = (t3.q0_2) state;
                    d2_2 element = (d2_2) handler;
                    o2.k focus = (o2.k) options;
                    e2_2 colors = (e2_2) callback;
                    String extraText = (String) extra;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    // Variant 0 builds its changed value from the constant 1, not from intValue,
                    // which goes to nb.j_2.f as an ordinary argument.
                    int changed = x1.w_2.D(1);
                    nb.j_2.f(text, flag, style, element, intValue, focus, modifier, secondFlag, colors, extraText, composer, changed);
                    break;
                }
            case 1:
                {
                    String text = (String) content;
                    String extraText = (String) extra;
                    rq.c_2 stateHolder = (rq.c_2) state;
                    wr.x3_2 fieldHandler = (wr.x3_2) handler;
                    wr.h4_2 fieldContent = (wr.h4_2) options;
                    kotlin.jvm.functions.Function0<Object> action = (kotlin.jvm.functions.Function0<Object>) callback;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(intValue | 1);
                    nb.g_2.a(modifier, flag, secondFlag, text, extraText, stateHolder, fieldHandler, fieldContent, action, composer, changed);
                    break;
                }
            default:
                {
                    List items = (List) content;
                    gq.r0 config = (gq.r0) extra;
                    kotlin.jvm.functions.Function0<Object> action = (kotlin.jvm.functions.Function0<Object>) state;
                    Function1 function = (Function1) handler;
                    Function1 otherFunction = (Function1) options;
                    l1.u_2 listState = (l1.u_2) callback;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(intValue | 1);
                    zq.x3_2.g(items, config, flag, secondFlag, action, function, otherFunction, modifier, listState, composer, changed);
                    break;
                }
        }
        return ct.b0_2.a;
    }
}
