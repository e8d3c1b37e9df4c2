/*
 * Measures a string for a given style, density and font resolver, then packs two rounded-up sizes
 * into one long via com.bumptech.glide.f_2.f. measureDefault does this for DEFAULT_TEXT with n =
 * 1.
 */
package app.compose3;

import app.dispatch4.StringPrefixChecks;
import app.fonts.FontResolver;
import app.paragraph.MeasuredParagraph;
import app.textlayout.TextLayouts;
import app.textlayout.TextStyleSpec;
import app.units.ConstraintFactory;
import app.units.DensityScale;

import com.belrorix.camerakit.internal.w61;

public abstract class TextMeasure {

    public static final String DEFAULT_TEXT = StringPrefixChecks.repeat(10, "H");

    public static final long measure(final TextStyleSpec style, final DensityScale density, final FontResolver fontResolver, final String s, final int n) {
        final w61 result = TextLayouts.measure(s, style, ConstraintFactory.create(0, 0, 15), density, fontResolver, n, 64);
        // The result's d field is cast to MeasuredParagraph; its intrinsicWidth and result.d() are
        // each rounded up by FieldSupport.roundUp before packing.
        final MeasuredParagraph paragraph = (MeasuredParagraph) result.d;
        return com.bumptech.glide.f_2.f(FieldSupport.roundUp(paragraph.intrinsicWidth()), FieldSupport.roundUp(result.d()));
    }

    public static long measureDefault(final TextStyleSpec fontFamily, final DensityScale density, final FontResolver fontResolver) {
        return measure(fontFamily, density, fontResolver, DEFAULT_TEXT, 1);
    }
}
