/*
 * Content lambda that passes its two stored flags to f_2.d unless the composer may skip.
 */
package app.payment3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Object, Object, Object> {

    public final boolean isPrimary;
    public final boolean isEnabled;

    public ToggleContent(boolean z, boolean z2) {
        this.isPrimary = z;
        this.isEnabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        int flags = ((Number) obj2).intValue();
        // Flags 2 with a composer that can skip are skipped, and flags 3 always draw.
        if ((flags & 3) != 2 || !composer.isSkipping()) {
            // isPrimary goes first and isEnabled third, with null between them.
            com.bumptech.glide.f_2.d(this.isPrimary, null, this.isEnabled, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
