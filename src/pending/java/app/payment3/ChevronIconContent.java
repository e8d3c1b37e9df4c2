/*
 * Stateless content lambda, shared through INSTANCE, that draws the chevron-down drawable through
 * FieldComposables.chevronIcon.
 */
package app.payment3;

import com.cytatro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier2;

public final class ChevronIconContent implements Function2<Object, Object, Object> {

    public static final ChevronIconContent INSTANCE = new ChevronIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        int flags = ((Number) obj2).intValue();
        // Skips only when the low two bits of flags equal 2 and the composer reports it can skip.
        // Flags 2 may skip, and flags 3 always draw.
        if ((flags & 3) != 2 || !composer.isSkipping()) {
            Modifier2 modifier2 = Modifier2.INSTANCE;
            FieldComposables.chevronIcon(new IconSpec(R.drawable.stripe_ic_chevron_down, true, null, 10), false, androidx.compose.foundation.layout.c_2.j(modifier2, 8), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
