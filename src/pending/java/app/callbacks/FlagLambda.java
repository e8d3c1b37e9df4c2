/*
 * Acts as a two-argument callback whose meaning depends on intArg. Modes 0 and 1 draw through a
 * composer, passing the stored flag and updated changed-flags of 1. Any other mode acts as a
 * boolean predicate over two Boolean arguments.
 */
package app.callbacks;

import kotlin.Unit;

import layout.SpacerLayout;

import kotlin.jvm.functions.Function2;

import composer.Composer;
import composer.ComposerKt;

public final class FlagLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final int intArg;

    public FlagLambda(int ignoredFlags, int intArg, boolean flag) {
        this.intArg = intArg;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.intArg) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The incoming integer is cast but not used; the flags passed on always come from
                // updateChangedFlags(1).
                SpacerLayout.toggledContent(ComposerKt.updateChangedFlags(1), composer, this.flag);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                android.support.v4.media.session.a_2.p(ComposerKt.updateChangedFlags(1), composer2, this.flag);
                return Unit.INSTANCE;
            default:
                boolean first = ((Boolean) arg1).booleanValue();
                boolean second = ((Boolean) arg2).booleanValue();
                // True only when the first argument is true and either the stored flag or the
                // second argument is true. For example, first = true, flag = false, second = false
                // gives false, and first = false always gives false.
                return Boolean.valueOf(first && (this.flag || second));
        }
    }

    /**
     * Sets intArg to 2, so invoke always takes the predicate branch.
     */
    public FlagLambda(boolean flag) {
        this.intArg = 2;
        this.flag = flag;
    }
}
