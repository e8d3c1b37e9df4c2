/*
 * Draws the icon iconRes with a fill-max-size modifier, no content description, and a color chosen
 * by tinted.
 */
package paymentsheet;

import androidx.compose.foundation.layout.FillElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {

    public final int iconRes;
    public final boolean tinted;
    public final long tint;

    /**
     * The constructor order is tint, iconRes, tinted, which differs from the field order.
     */
    public IconButtonContent(long tint, int iconRes, boolean tinted) {
        this.iconRes = iconRes;
        this.tinted = tinted;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            v1.y1_2.a(
                    ut.a_2.I(iconRes, composer, 0),
                    null,
                    fillMaxSize,
                    tinted ? q2.s_2.b(tint, 0.6f) : q2.s_2.k,
                    composer, 432, 0
            );
        }
        return Unit.INSTANCE;
    }
}
