/*
 * Captures every argument of PaymentSheetComposables.PaymentSheetRow. When invoked with a first
 * argument cast to x1.o_2, it calls PaymentSheetRow with those values in the same order.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.methods.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda1 implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final float elevation;
    public final boolean visible;
    public final PaymentMethod config;
    public final j2.p_2 handler;
    public final Function0 onClick;
    public final f2.f_2 colors;
    public final f2.f_2 typography;
    /**
     * Caller-supplied flag bits; invoke sets the lowest bit before passing them on.
     */
    public final int flags;

    public PaymentSheetLambda1(String title, String subtitle, boolean enabled, float elevation, boolean visible, PaymentMethod config, j2.p_2 handler, Function0 onClick, f2.f_2 colors, f2.f_2 typography, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.elevation = elevation;
        this.visible = visible;
        this.config = config;
        this.handler = handler;
        this.onClick = onClick;
        this.colors = colors;
        this.typography = typography;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        x1.o_2 changed = (x1.o_2) object;
        ((Number) object2).intValue();
        // OR-ing with 1 sets bit 0, so flags 6 becomes 7 and flags 7 stays 7 before going through
        // x1.w_2.D.
        int changed2 = x1.w_2.D(this.flags | 1);
        PaymentSheetComposables.PaymentSheetRow(this.title, this.subtitle, this.enabled, this.elevation, this.visible, this.config, this.handler, this.onClick, this.colors, this.typography, changed, changed2);
        return Unit.INSTANCE;
    }
}
