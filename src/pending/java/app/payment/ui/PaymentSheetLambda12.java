/*
 * Two-variant callback. Variant 0 calls ImageEffect.ImageFrame and variant 1 calls
 * android.support.v4.media.session.a_2.a, each with the captured modifier chain, two strings and
 * two flag ints.
 */
package app.payment.ui;

import app.imaging.ImageEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda12 implements Function2 {

    public final int stateIndex;
    public final j2.p_2 config;
    public final String title;
    public final String subtitle;
    public final int startFlags;
    public final int endFlags;

    /**
     * Variant 0 receives the chain first, then the two strings, then the two flag ints.
     */
    public PaymentSheetLambda12(j2.p_2 config, String title, String value, int startFlags, int endFlags) {
        this.stateIndex = 0;
        this.config = config;
        this.title = title;
        this.subtitle = value;
        this.startFlags = startFlags;
        this.endFlags = endFlags;
    }

    /**
     * Variant 1 takes the strings first and the chain third, but the fields end up in the same
     * slots as in variant 0.
     */
    public PaymentSheetLambda12(String content, String value, j2.p_2 config, int changed, int changed1) {
        this.stateIndex = 1;
        this.title = content;
        this.subtitle = value;
        this.config = config;
        this.startFlags = changed;
        this.endFlags = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                x1.o_2 changed = (x1.o_2) obj;
                ((Number) obj2).intValue();
                // Variant 0 sets bit 0 of endFlags and passes startFlags unchanged as the first
                // argument. Variant 1 does the reverse: it sets bit 0 of startFlags and passes
                // endFlags as is.
                int changed2 = x1.w_2.D(this.endFlags | 1);
                ImageEffect.ImageFrame(this.startFlags, changed2, this.config, this.title, this.subtitle, changed);
                return Unit.INSTANCE;
            default:
                x1.o_2 changed3 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                android.support.v4.media.session.a_2.a(x1.w_2.D(this.startFlags | 1), this.endFlags, this.config, this.title, this.subtitle, changed3);
                return Unit.INSTANCE;
        }
    }
}
