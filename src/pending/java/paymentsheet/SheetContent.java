/*
 * Composable content with two modes fixed by the constructor. Kind 0 forwards flag and a content
 * block to an external function; kind 1 forwards flag, code and a modifier to
 * SheetComposables.sheetContent.
 */
package paymentsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {

    public final int kind;
    public final boolean flag;
    public final int code;
    /**
     * payload holds the f2.f_2 content for kind 0 and the j2.p_2 modifier for kind 1. The casts in
     * invoke depend on kind and payload being set together.
     */
    public final Object payload;

    public SheetContent(boolean flag, f2.f_2 content, int code) {
        this.kind = 0;
        this.flag = flag;
        this.payload = content;
        this.code = code;
    }

    public SheetContent(boolean flag, int code, j2.p_2 modifier, int unused) {
        this.kind = 1;
        this.flag = flag;
        this.code = code;
        this.payload = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                f2.f_2 content = (f2.f_2) this.payload;
                x1.o_2 composer = (x1.o_2) obj;
                ((Number) obj2).intValue();
                // code | 1 forces the low bit, so code 2 becomes 3. Kind 1 instead passes code
                // directly and builds its flag value from 1.
                int updateChangedFlags = x1.w_2.D(code | 1);
                com.google.android.gms.internal.measurement.i4_2.a(this.flag, content, composer, updateChangedFlags);
                break;
            }
            default: {
                j2.p_2 modifier = (j2.p_2) this.payload;
                x1.o_2 composer = (x1.o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = x1.w_2.D(1);
                SheetComposables.sheetContent(this.flag, this.code, modifier, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
