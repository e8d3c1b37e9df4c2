/*
 * Draws one of two tinted icons through v1.y1_2.a, chosen by variant, when invoked with a composer
 * and a changed mask.
 */
package app.payment3;

import com.cytatro.R;

public final class IconLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0 draws the dropdown chevron, anything else the close icon.
    public final int variant;
    public final long tint;

    public IconLambda(long tint, int variant) {
        this.variant = variant;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    x1.o_2 composer = (x1.o_2) composerArg;
                    // When the low two bits of changedArg equal 2 and composer.z() returns true,
                    // only composer.Q() is called and no icon is drawn.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.Q();
                    } else {
                        // Uses the chevron-down drawable with a null description, sized through
                        // c_2.d with 24 on j2.m_2.a, and the captured tint.
                        v1.y1_2.a(ut.a_2.I(R.drawable.stripe_ic_chevron_down, composer, 0), null,
                                androidx.compose.foundation.layout.c_2.d(j2.m_2.a, 24), this.tint, composer, 432, 0);
                    }
                    return ct.b0_2.a;
                }
            default:
                {
                    x1.o_2 composer = (x1.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.Q();
                    } else {
                        // Uses the close drawable, whose description is the close string resource
                        // looked up through the composer.
                        v1.y1_2.a(ut.a_2.I(R.drawable.stripe_ic_paymentsheet_close, composer, 0),
                                xb.t_2.b0(R.string.stripe_paymentsheet_close, composer), null, this.tint, composer, 0, 4);
                    }
                    return ct.b0_2.a;
                }
        }
    }
}
