/*
 * Defers a FormComponents.showList call over a list and an enabled flag. Both kinds make the same
 * call with updateChangedFlags(1), so kind does not change what is drawn.
 */
package app.payment3;

import kotlin.Unit;
import java.util.List;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ItemsLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final List items;

    public final boolean enabled;

    /**
     * Only the list, the flag and the last argument, kind, are stored; the third argument is not
     * kept.
     */
    public ItemsLambda(List list, boolean z, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int i = ComposerKt.updateChangedFlags(1);
                FormComponents.showList(this.items, this.enabled, composer, i);
                break;
            default:
                int i2 = ComposerKt.updateChangedFlags(1);
                FormComponents.showList(this.items, this.enabled, composer, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
