/*
 * Replays one of two FormBindings calls on a stored supplier when invoked with a Composer:
 * renderAction for kind 0 and renderActionRow for any other kind.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gv.FormBindings;
import x1.Composer;
import x1.ComposerKt;
import kotlin.Unit;

public final class IndexedAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final int changed;
    public final Function0<Object> supplier;

    /**
     * The first int is the changed flag word and the second is kind, the reverse of the field
     * order.
     */
    public IndexedAction(int i, int kind, Function0<Object> supplier) {
        this.kind = kind;
        this.supplier = supplier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches share this flag word, which has bit 1 set before conversion.
        int i = ComposerKt.changedBits(this.changed | 1);
        Function0<Object> supplier = this.supplier;
        switch (this.kind) {
            case 0:
                FormBindings.renderAction(supplier, composer, i);
                break;
            default:
                FormBindings.renderActionRow(supplier, composer, i);
                break;
        }

        return Unit.INSTANCE;
    }

}
