/*
 * Builds the decorated slots of a text field and lays them out with
 * TextFieldLayoutKt.TextFieldLayout, as a six-argument function. invoke unpacks a fraction, two
 * colors, a placeholder alpha, the composer and a mask. It works out which of the first four
 * changed, and skips when none did and the composer allows it. Otherwise each optional slot
 * becomes a composable lambda, or null when absent, colored from the MovieDetails in shape. The
 * container color is held through rememberUpdatedState and applied with a_2.a before layout.
 */
package material.textfield;

import alignment.PaddingValues;
import continuation.MovieDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function2;
import graphics.CardLevel;
import graphics.Color;
import interaction.InteractionSource;
import lambdas.ComposableLambdas;
import lambdas.Painter;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ObservableValue;
import ui.Modifier2;

public final class TextFieldDecorator
    implements Function6
{

    public final Function2<Object, Object, Object> leadingIcon;

    public final Function2<Object, Object, Object> trailingIcon;

    public final String text;

    public final MovieDetails shape;
    public final boolean focused;
    public final boolean readOnly;

    public final Function2<Object, Object, Object> placeholder;

    public final Function2<Object, Object, Object> suffix;

    public final CardLevel keyboardOptions;

    public final Painter decorationContent;
    public final boolean singleLine;
    public final PaddingValues colors;
    public final boolean enabled;

    /**
     * focused and readOnly choose the colors read from shape, and enabled decides whether the
     * leading style takes styleColor.
     */
    public TextFieldDecorator(Function2<Object, Object, Object> leadingIcon, Function2<Object, Object, Object> trailingIcon, String text, MovieDetails shape, boolean focused, boolean readOnly, InteractionSource interactionSource, Function2<Object, Object, Object> placeholder, Function2<Object, Object, Object> suffix, CardLevel keyboardOptions,
            Painter decorationContent, boolean singleLine, PaddingValues colors, boolean enabled)
    {
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.text = text;
        this.shape = shape;
        this.focused = focused;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.suffix = suffix;
        this.keyboardOptions = keyboardOptions;
        this.decorationContent = decorationContent;
        this.singleLine = singleLine;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5)
    {
        // Numbers are read through Number and colors through Color.value, so a wrong argument type
        // fails here with ClassCastException.
        float fraction = ((Number)obj).floatValue();
        long styleColor = ((Color)obj1).value;
        long contentColor = ((Color)obj2).value;
        float placeholderAlpha = ((Number)obj3).floatValue();
        Composer composer = (Composer)obj4;
        int changedFlags = ((Number)obj5).intValue();
        // Records for each argument whether it changed, unless the caller already did
        int dirty;
        // Each of the first four arguments owns a bit pair: 6, 0x30, 0x180 and 0xc00. If the
        // caller left a pair zero, the composer is asked, and the pair gets its higher bit on
        // change or its lower bit otherwise. For example, changedFlags 0 with nothing changed
        // gives 2 | 16 | 128 | 1024 = 1170.
        if ((changedFlags & 6) == 0)
        {
            dirty = (composer.changed(fraction) ? 4 : 2) | changedFlags;
        } else
        {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0)
        {
            dirty |= composer.changed(styleColor) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0)
        {
            dirty |= composer.changed(contentColor) ? 256 : 128;
        }
        int dirtyFlags = (changedFlags & 0xc00) == 0 ? dirty | (composer.changed(placeholderAlpha) ? 2048 : 1024) : dirty;
        // Skips only when bit 0 is clear and the bits 2, 16, 128, 1024 and 8192 are all set; the
        // 8192 bit can come only from changedFlags, so 1170 on its own never skips.
        if ((dirtyFlags & 0x2493) == 9362 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            composer.startReplaceableGroup(-914106855);
            Painter noContent = null;
            Function2<Object, Object, Object> leading = leadingIcon;
            Painter leadingContent;
            // Without a leading lambda the slot stays null. Otherwise StyledTextContent styles it,
            // with fraction as the blend amount, contentColor as its color, and styleColor applied
            // only when enabled.
            if (leading == null)
            {
                leadingContent = null;
            } else
            {
                leadingContent = ComposableLambdas.composableLambda(-424665208, new StyledTextContent(fraction, contentColor, leading, enabled, styleColor), composer);
            }
            composer.endGroup(false);
            composer.startReplaceableGroup(-914084376);
            boolean isFocused = focused;
            MovieDetails colorSource = shape;
            Function2<Object, Object, Object> trailing = trailingIcon;
            // trailingIcon is used only while text is empty and placeholderAlpha is above 0; text
            // "a" or an alpha of 0 both give null.
            Painter trailingContent = trailing != null && text.length() == 0 && placeholderAlpha > 0.0F
                    ? ComposableLambdas.composableLambda(154418702, new PlaceholderContent(placeholderAlpha, colorSource, isFocused, trailing), composer) : null;
            composer.endGroup(false);
            boolean isReadOnly = readOnly;
            // The placeholder color and, below, the suffix color come from shape's state objects
            // for the current focused and readOnly values, and each is read outside its slot's
            // group.
            long placeholderColor = ((Color)colorSource.placeholderColor(isFocused, isReadOnly, composer).getValue()).value;
            composer.startReplaceableGroup(-914061229);
            Function2<Object, Object, Object> placeholderSlot = placeholder;
            // The placeholder and suffix slots both wrap their lambdas in DecorationSlotContent,
            // with index 0 and 1.
            Painter placeholderContent = placeholderSlot == null ? null : ComposableLambdas.composableLambda(704901338, new DecorationSlotContent(placeholderColor, placeholderSlot, 0), composer);
            composer.endGroup(false);
            long suffixColor = ((Color)colorSource.suffixColor(isFocused, isReadOnly, composer).getValue()).value;
            composer.startReplaceableGroup(-914051500);
            Function2<Object, Object, Object> suffixSlot = suffix;
            Painter suffixContent = suffixSlot != null ? ComposableLambdas.composableLambda(-1742107582, new DecorationSlotContent(suffixColor, suffixSlot, 1), composer) : noContent;
            composer.endGroup(false);
            // The container color goes through rememberUpdatedState inside its own group, and its
            // current value is read back for the background modifier.
            composer.startReplaceableGroup(-1423938813);
            long containerColor = colorSource.containerColor;
            ObservableValue containerColorState = ComposerKt.rememberUpdatedState(new Color(containerColor), composer);
            composer.endGroup(false);
            long backgroundColor = ((Color)containerColorState.getValue()).value;
            CardLevel backgroundShape = keyboardOptions;
            // Only the fraction's bits reach TextFieldLayout: shifting by 21 and masking with
            // 0x1c00000 moves bits 1 to 3 up to bits 22 to 24. For example, a changed fraction (4)
            // becomes 0x800000.
            TextFieldLayoutKt.TextFieldLayout(androidx.compose.foundation.a_2.a(Modifier2.INSTANCE, backgroundColor, backgroundShape), decorationContent, leadingContent, trailingContent, placeholderContent, suffixContent, singleLine, fraction, colors, composer,
                    dirtyFlags << 21 & 0x1c00000);
        }
        return Unit.INSTANCE;
    }
}
