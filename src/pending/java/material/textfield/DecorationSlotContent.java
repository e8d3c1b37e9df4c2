/*
 * Wraps one content lambda with a color so it can run later as a composable slot. When the
 * composer can skip, it skips; otherwise it calls c_2.i with the color and content.
 * TextFieldDecorator builds its placeholder slot with switchIndex 0 and its suffix slot with
 * switchIndex 1.
 */
package material.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class DecorationSlotContent implements Function2<Object, Object, Object>
{
    public final int switchIndex;
    public final long color;
    public final Function2<Object, Object, Object> content;

    public DecorationSlotContent(long color, Function2<Object, Object, Object> content, int switchIndex)
    {
        this.switchIndex = switchIndex;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Both branches run the same code, so switchIndex does not change what happens.
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the second argument equal 2 and the composer
                // reports skipping. For example, 6 with skipping on skips, because 6 & 3 = 2,
                // while 3 always calls through.
                if ((((Number) obj1).intValue() & 3) == 2
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    com.bumptech.glide.c_2.i(color, null, content, composer, 0, 6);
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj1).intValue() & 3) == 2
                        && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    com.bumptech.glide.c_2.i(color, null, content, composer2, 0, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
