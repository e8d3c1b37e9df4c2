package app.payment3;

import app.payment3.n1_2;

/**
 * Replays one of two composable calls with the captured arguments. The constructor sets variant,
 * and payload then holds a String for variant 0 or a Function0 for variant 1; any other pairing
 * makes the cast in invoke() throw.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable call invoke() makes.
    public final int variant;
    public final int intValue;
    public final boolean flag;
    public final long longValue;
    public final Object payload;

    public ActionLambda(String text, long longValue, boolean flag, int intValue) {
        this.variant = 0;
        this.payload = text;
        this.longValue = longValue;
        this.flag = flag;
        this.intValue = intValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    String text = (String) payload;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    // The lowest bit of intValue is always set before the value is passed on.
                    int changed = x1.w_2.D(intValue | 1);
                    n1_2.d(text, longValue, flag, composer, changed);
                    break;
                }
            default:
                {
                    kotlin.jvm.functions.Function0<Object> action = (kotlin.jvm.functions.Function0<Object>) payload;
                    x1.o_2 composer = (x1.o_2) composerArg;
                    int changed = x1.w_2.D(1);
                    zq.b2_2.a(intValue, flag, longValue, action, composer, changed);
                    break;
                }
        }
        return ct.b0_2.a;
    }

    public ActionLambda(int intValue, boolean flag, long longValue, kotlin.jvm.functions.Function0<Object> action, int extraFlags) {
        this.variant = 1;
        this.intValue = intValue;
        this.flag = flag;
        this.longValue = longValue;
        this.payload = action;
    }
}
