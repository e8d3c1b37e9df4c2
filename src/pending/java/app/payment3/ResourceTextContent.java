/*
 * Content lambda that resolves a resolvable string source and draws it in one of two ways chosen
 * by kind. Kind 0 hands the text to ConfirmationMapper.ConfirmationText. Any other kind draws it
 * with TextComposables.Text, using the text style and text color read from the theme locals. Both
 * branches skip when the flags and the composer allow it.
 */
package app.payment3;

import confirmation.ConfirmationMapper;
import kotlin.Unit;
import dispatch.TextStyleHolder;
import kotlin.jvm.functions.Function2;
import material.TextComposables;
import resources.ResolvableSource;
import strings.StringResolver;
import theme.ColorHolder;
import theme.ThemeHolder;
import theme.ThemeLocals;

public final class ResourceTextContent implements Function2<Object, Object, Object> {

    public final int kind;

    public final ResolvableSource source;

    public ResourceTextContent(ResolvableSource resolvableSource, int i) {
        this.kind = i;
        this.source = resolvableSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                int flags = ((Number) obj2).intValue();
                // Skipping needs the low two bits of flags to equal 2 and the composer to report
                // that it can skip.
                if ((flags & 3) != 2 || !composer.isSkipping()) {
                    ConfirmationMapper.ConfirmationText(StringResolver.resolve(this.source, composer), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                x1.o_2 composer2 = (x1.o_2) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.isSkipping()) {
                    String resolvedText = StringResolver.resolve(this.source, composer2);
                    composer2.startReplaceGroup(-1418551394);
                    // Each theme local is read inside its own replace group, opened and closed
                    // around the consume call.
                    ThemeHolder themeHolder = (ThemeHolder) composer2.consume(ThemeLocals.textStyleLocal);
                    composer2.endReplaceGroup(false);
                    TextStyleHolder textStyleHolder = themeHolder.textStyle;
                    composer2.startReplaceGroup(-443512897);
                    ColorHolder colorHolder = (ColorHolder) composer2.consume(ThemeLocals.colorLocal);
                    composer2.endReplaceGroup(false);
                    // Only the text, the theme color and the theme style are set here, and the
                    // other arguments are passed as null, zero or false.
                    TextComposables.Text(resolvedText, null, colorHolder.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleHolder, composer2, 0, 0, 65530);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
