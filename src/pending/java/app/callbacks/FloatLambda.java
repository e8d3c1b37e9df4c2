/*
 * Draws sized spacer content with the stored float and the second stored int, passing
 * changed-flags from the first stored int.
 */
package app.callbacks;

import kotlin.Unit;

import layout.SpacerLayout;

import kotlin.jvm.functions.Function2;

import composer.Composer;
import composer.ComposerKt;

public final class FloatLambda implements Function2<Object, Object, Object> {
    public final float floatArg;
    public final int intArg1;
    public final int intArg2;

    public FloatLambda(int intArg1, float floatArg, int intArg2) {
        this.floatArg = floatArg;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 1 is always ORed in before updating. For example, intArg1 = 4 becomes 5, and intArg1
        // = 1 stays 1.
        int changed = ComposerKt.updateChangedFlags(this.intArg1 | 1);
        SpacerLayout.sizedContent(this.floatArg, composer, changed, this.intArg2);
        return Unit.INSTANCE;
    }
}
