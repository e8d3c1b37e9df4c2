/*
 * Content lambda that draws one of three things chosen by kind. Kind 0 draws a full-width text,
 * and kind 1 draws a text field bound to a FieldState. Any other kind calls
 * androidx.compose.animation.a_2.c with the flag and a remembered lambda around the stored
 * content. Every branch skips when the low two bits of flags equal 2 and the composer can skip.
 */
package app.payment3;

import app.checkout.PainterLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import lambdas.ContentLambda;
import material.TextComposables;
import ui.Modifier2;
import textstyle.TextIndex;

public final class SwitchContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean flag;
    public final Object value;

    /**
     * Fixes kind 1, so value must be the FieldState.
     */
    public SwitchContent(FieldState fieldState, boolean z) {
        this.kind = 1;
        this.value = fieldState;
        this.flag = z;
    }

    /**
     * Kind 0 needs value to be a String unless flag is true, and kinds other than 0 and 1 need a
     * ContentLambda.
     */
    public SwitchContent(Object obj, int i, boolean visible) {
        this.kind = i;
        this.flag = visible;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                int flags = ((Number) obj2).intValue();
                if ((flags & 3) != 2 || !composer.isSkipping()) {
                    // When flag is true the text is empty and value is not read, so it may be any
                    // object; otherwise it is cast to String.
                    TextComposables.Text(this.flag ? "" : (String) this.value, androidx.compose.foundation.layout.c_2.c(Modifier2.INSTANCE, 1.0f), 0L, 0L, null, null, 0L, new TextIndex(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 130556);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.isSkipping()) {
                    FieldComposables.TextFieldWithState((FieldState) this.value, this.flag, 6, null, null, 0, 0, null, false, false, composer2, 384, 1016);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                x1.o_2 composer3 = (x1.o_2) obj;
                int flags3 = ((Number) obj2).intValue();
                if ((flags3 & 3) != 2 || !composer3.isSkipping()) {
                    // The stored content is wrapped in a PainterLambda and passed through
                    // rememberComposableLambda under a fixed key.
                    androidx.compose.animation.a_2.c(this.flag, androidx.compose.foundation.layout.c_2.c(Modifier2.INSTANCE, 1.0f), null, null, null, ComposableLambdas.rememberComposableLambda(409471539, new PainterLambda((ContentLambda) this.value, 8), composer3), composer3, 196656, 28);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
