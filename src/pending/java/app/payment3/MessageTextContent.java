/*
 * Wraps one message string as a composable content lambda whose branch is fixed by kind at
 * construction. Each branch reads the composer and the changed-flags int from its two arguments,
 * then either draws the message with its own text composable or skips the group. Every path
 * returns Unit, so callers get no result beyond what the call adds to the composition.
 */
package app.payment3;

import app.tracking.codeless.StringDecoder;
import blocks.TextBlock;
import components.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier2;
import visibility.ViewVisibility;

/**
 * Renders one message with one of six text composables chosen by kind; any kind from 5 upward
 * falls to the default branch.
 */
public final class MessageTextContent implements Function2<Object, Object, Object> {

    /**
     * Read only by the switch in invoke; negative values, like those from 5 upward, reach the
     * default branch.
     */
    public final int kind;

    public final String message;

    /**
     * Arguments arrive as message then kind, the reverse of the field order.
     */
    public MessageTextContent(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                // The low two bits of the flags decide skipping: flags 6 gives 6 & 3 = 2, so the
                // body is skipped if the composer is also skipping, while flags 5 gives 1 and
                // always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    Modifier2 modifier2 = Modifier2.INSTANCE;
                    // Adds a padding of 4 in the first slot only; the other three slots are zero.
                    Logger2.Text(this.message, androidx.compose.foundation.layout.a_2.l(modifier2, (float) 4, 0.0f, 0.0f, 0.0f, 14), false, composer, 432, 0);
                    return Unit.INSTANCE;
                }
                // Skipping lets the composer keep what this group drew last time instead of
                // running the text call again.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    StringDecoder.Text(this.message, null, false, composer2, 0, 6);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                x1.o_2 composer3 = (x1.o_2) obj;
                int flags = ((Number) obj2).intValue();
                if ((flags & 3) != 2 || !composer3.isSkipping()) {
                    String str = this.message;
                    // Only kind 2 maps a null message to an empty string; the other kinds pass
                    // message through as given.
                    if (str == null) {
                        str = "";
                    }
                    // Uses the null-replaced str, so this composable never receives null.
                    TextBlock.Text(str, androidx.compose.foundation.layout.c_2.c(Modifier2.INSTANCE, 1.0f), composer3, 48);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                x1.o_2 composer4 = (x1.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.isSkipping()) {
                    Logger2.Text(this.message, null, false, composer4, 0, 6);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                x1.o_2 composer5 = (x1.o_2) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer5.isSkipping()) {
                    ViewVisibility.Text(this.message, null, composer5, 0, 2);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                // The default branch repeats the same skip check as the numbered cases before
                // handing the message to its composable.
                x1.o_2 composer6 = (x1.o_2) obj;
                int flags3 = ((Number) obj2).intValue();
                if ((flags3 & 3) != 2 || !composer6.isSkipping()) {
                    com.google.android.gms.internal.measurement.y3_2.d(this.message, composer6, 0);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
