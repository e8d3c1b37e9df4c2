/*
 * Static composable helpers for a carousel handle, sized by CARD_SIZE and a CARD_SPACING derived
 * from it. drawHandle wraps the modifier with properties from a cached MultiplexLambda over view,
 * then lays out view with a CinemaArea content lambda. drawHandleIcon draws a shape sized by the
 * two constants. After either one runs, a non-null RecomposeHandle from the composer gets an
 * updateBlock holding the arguments needed to call it again.
 */
package app.compose3;

import alignment.CrossAxisAlignment;

import app.dispatch7.ModifierProperties;
import app.lambdas.ComposableLambdas;
import app.layouts.StringUtilsKt;
import ui.Modifier2;
import ui.ModifierChain;
import app.modifier.ModifierKt;
import app.runtime.Composables;
import app.runtime.RecomposeHandle;
import app.selection.OffsetProvider;
import app.text.MultiplexLambda;

import continuation.RecomposeLambda;

import kotlin.jvm.functions.Function1;

public abstract class CarouselDefaults {

    public static final float CARD_SPACING;
    public static final float CARD_SIZE = 25;

    static {
        // Computed once at class load: (25 * 2) / 2.4142137 is about 20.71.
        CARD_SPACING = (CARD_SIZE * 2) / 2.4142137f;
    }

    public static final void drawHandle(final OffsetProvider view, final ModifierChain modifier, long maskColor, final x1.o_2 composer, final int n) {
        composer.Y(1776202187);
        // Builds the flags from n: 4 or 2 from the view check, 32 or 16 from the modifier check,
        // and 128 always set.
        final int flags = (composer.f(view) ? 4 : 2) | n | (composer.f(modifier) ? 32 : 16) | 128;
        // 0x93 keeps bits 1, 2, 16 and 128, and a match needs 2, 16 and 128 with bit 1 clear. For
        // example, n = 0 with both checks false gives 2|16|128 = 0x92.
        if ((flags & 0x93) == 0x92 && composer.z()) {
            composer.Q();
        }
        else {
            composer.S();
            // Both branches clear 0x380 (bits 128, 256 and 512), which drops the 128 that was
            // always set; only the low bits of n2 are read below.
            int n2;
            // When bit 1 of n is set and composer.x() returns false, the caller's maskColor is
            // kept; in every other case it is overwritten.
            if ((n & 0x1) != 0 && !composer.x()) {
                composer.Q();
                n2 = flags & ~0x380;
            }
            else {
                n2 = flags & ~0x380;
                // Default used when the caller did not supply a value.
                maskColor = 9205357640488583168L;
            }
            composer.q();
            // n3 keeps bits 2, 4 and 8 of n2, where the view check was recorded; b is true when
            // that check gave 4.
            final int n3 = n2 & 0xE;
            final boolean b = n3 == 4;
            Object k;
            // The cached MultiplexLambda is reused unless the slot holds Composables.EMPTY or b is
            // true; otherwise a new one over view is built and handed to composer.h0.
            if ((k = composer.K()) == Composables.EMPTY || b) {
                k = new MultiplexLambda(view, 1);
                composer.h0(k);
            }
            final ModifierChain propertiesModifier = ModifierProperties.apply(modifier, false, (Function1) k);
            // The flag argument is n3 with 0x1B0 (16, 32, 128 and 256) added.
            StringUtilsKt.layout(view, j2.c_2.b, ComposableLambdas.create(-1653527038, new CinemaArea(propertiesModifier, 0, maskColor), composer), composer, n3 | 0x1B0);
        }
        final RecomposeHandle r = composer.r();
        // The block captures maskColor after any default replacement, but the original n.
        if (r != null) {
            r.updateBlock = new RecomposeLambda(view, modifier, maskColor, n);
        }
    }

    public static final void drawHandleIcon(ModifierChain modifier, final x1.o_2 composer, int n, final int n2) {
        composer.Y(694251107);
        int n3;
        // Bit 1 of n2 set means no modifier was given: n gets 0x6, and the modifier is later
        // replaced by Modifier2.INSTANCE.
        if ((n2 & 0x1) != 0x0) {
            n3 = (n | 0x6);
        }
        else if ((n & 0x6) == 0x0) {
            n3 = ((composer.f(modifier) ? 4 : 2) | n);
        }
        else {
            n3 = n;
        }
        // For example, n = 0, n2 = 0 and a false check give n3 = 2, which matches the skip test.
        if ((n3 & 0x3) == 0x2 && composer.z()) {
            composer.Q();
        }
        else {
            if ((n2 & 0x1) != 0x0) {
                modifier = Modifier2.INSTANCE;
            }
            // The two constants, about 20.71 and 25, go with the modifier to c_2.k, and
            // ModifierKt.withShape then applies CarouselShapes.HANDLE.
            CrossAxisAlignment.draw(ModifierKt.withShape(androidx.compose.foundation.layout.c_2.k(modifier, CARD_SPACING, CARD_SIZE), CarouselShapes.HANDLE), composer);
        }
        final RecomposeHandle r = composer.r();
        if (r != null) {
            // The block captures the modifier after any default replacement, along with the
            // original n and n2.
            r.updateBlock = new SeatRowViewModel(modifier, n, n2);
        }
    }
}
