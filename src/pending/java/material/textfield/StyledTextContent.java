/*
 * Runs a content lambda under a text style blended from the current typography. It reads the
 * typography local and interpolates between its start and end styles by fontSize. It then
 * optionally replaces the color with styleColor and passes the result, with color and content, to
 * c_2.i. TextFieldDecorator builds it for the leading slot, with its fraction argument as fontSize
 * and enabled as applyStyle.
 */
package material.textfield;

import continuation.Typography;
import continuation.TypographyLocals;
import kotlin.Unit;
import dispatch.TextStyle;
import dispatch.TextStyles;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.CompositionLocal;

public final class StyledTextContent
    implements Function2<Object, Object, Object>
{

    public final float fontSize;
    public final long color;
    public final Function2<Object, Object, Object> content;
    public final boolean applyStyle;
    public final long styleColor;

    public StyledTextContent(float fontSize, long color, Function2<Object, Object, Object> content, boolean applyStyle, long styleColor)
    {
        this.fontSize = fontSize;
        this.color = color;
        this.content = content;
        this.applyStyle = applyStyle;
        this.styleColor = styleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        // Skips when the low two bits of the second argument are 2 and the composer reports
        // skipping; e.g. 6 skips, 5 does not.
        if ((((Number)obj1).intValue() & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            // Interpolates between the two typography styles by fontSize
            TextStyle lerped = TextStyles.lerp(((Typography)composer.consume(typographyLocal)).startStyle, ((Typography)composer.consume(typographyLocal)).endStyle, fontSize);
            TextStyle style;
            // When applyStyle is false the blended style is used as is, so styleColor has no
            // effect.
            if (applyStyle)
            {
                style = TextStyle.copy(lerped, styleColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            } else
            {
                style = lerped;
            }
            // The masks 384 and 0 are constants here, not taken from the second argument.
            com.bumptech.glide.c_2.i(color, style, content, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
