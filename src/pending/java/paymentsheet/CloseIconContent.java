/*
 * Draws either a close icon or a back icon, chosen by the close flag and tinted with the theme's
 * iconTint.
 */
package paymentsheet;

import com.cytatro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class CloseIconContent implements Function2 {

    public final boolean close;

    public CloseIconContent(boolean close) {
        this.close = close;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        // When the low two bits of the second argument equal 2 and composer.z() is true, only
        // composer.Q() runs and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            boolean close = this.close;
            // close true picks the close drawable and close description; false picks the back
            // drawable and back description, so icon and text always match.
            int resId = close ? R.drawable.stripe_ic_paymentsheet_close : R.drawable.stripe_ic_paymentsheet_back;
            int descResId = close ? R.string.stripe_paymentsheet_close : R.string.stripe_back;
            v1.y1_2.a(
                    ut.a_2.I(resId, composer, 0),
                    xb.t_2.b0(descResId, composer),
                    null,
                    ThemeKt.colors(composer).iconTint,
                    composer, 0, 4
            );
        }
        return Unit.INSTANCE;
    }
}
