/*
 * Drawing callback for an edit icon. Unless the early-exit check applies, it loads the more-vert
 * drawable through ut.a_2.I, the edit string as the description and the onSurface theme color. It
 * hands these, with a modifier built from 24, to y1_2.a.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;

import com.cytatro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.y1_2;

public final class EditIconContent implements Function2 {
    public static final EditIconContent INSTANCE = new EditIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        // Bits 0-1 of the second argument decide the early exit. For 6, 6 & 3 is 2, so when
        // composer.z() also returns true only Q() runs and nothing is drawn; for 7, 7 & 3 is 3 and
        // drawing always happens.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            v2.a_2 painterResource = ut.a_2.I(R.drawable.stripe_ic_material_more_vert, composer, 0);
            String stringResource = PaymentSheetComposables.stringResource(R.string.stripe_edit, composer);
            composer.W(-443512897);
            // The tint comes from the ThemeColors found under ThemeLocals.COLORS, read between the
            // W(-443512897) and p(false) calls.
            long j = ((ThemeColors) composer.j(ThemeLocals.COLORS)).onSurface;
            composer.p(false);
            y1_2.a(painterResource, stringResource, androidx.compose.foundation.layout.c_2.j(j2.m_2.a, 24), j, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
