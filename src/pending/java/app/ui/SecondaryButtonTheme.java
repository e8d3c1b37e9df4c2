/*
 * Singleton LazyFactory whose three getters return paddings and a text style created once in the
 * static block, so every call gets the same objects.
 */
package app.ui;

import com.google.android.gms.internal.measurement.y3_2;

import factories.LazyFactory;

import ui.Modifier2;

import ui.ModifierChain;

import placement.VerticalAlignment;

import placement.Alignments;

import fonts.FontWeight;

import fonts.FontFamilies;

import text.TextStyle;

public final class SecondaryButtonTheme extends LazyFactory {
    public static final SecondaryButtonTheme INSTANCE = new SecondaryButtonTheme();
    public static final ModifierChain CONTENT_PADDING;
    public static final ModifierChain ICON_PADDING;
    public static final TextStyle TEXT_STYLE;

    static {
        // f is 4 and fills the same three padding arguments in both chains, so content and icon
        // padding match until the outer c_2.j step with 12.
        float f = (float) 4;
        VerticalAlignment alignment = Alignments.DEFAULT;
        Modifier2 modifier2 = Modifier2.INSTANCE;
        CONTENT_PADDING = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.l(modifier2, 0.0f, f, f, f, 1), (float) 12);
        ICON_PADDING = androidx.compose.foundation.layout.a_2.l(modifier2, 0.0f, f, f, f, 1);
        // Uses the same TextStyle argument layout as PrimaryButtonTheme, but with
        // FontWeight.Regular and the y3_2.D values 12 and 16.
        TEXT_STYLE = new TextStyle(0L, y3_2.D(12), FontWeight.Regular, FontFamilies.Default, 0L, 0, y3_2.D(16), 16646105);
    }

    @Override
    public final ModifierChain getContentPadding() {
        return CONTENT_PADDING;
    }

    @Override
    public final ModifierChain getIconPadding() {
        return ICON_PADDING;
    }

    @Override
    public final TextStyle getTextStyle() {
        return TEXT_STYLE;
    }
}
