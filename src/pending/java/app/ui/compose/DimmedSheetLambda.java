/*
 * Draws a dimmed, rounded sheet in nested composable layers. Each layer builds the next as a new
 * DimmedSheetLambda with the same eight captured arguments and a lower kind. Every branch skips
 * its work and calls composer.Q() when the low two bits of the incoming Number equal 2 and
 * composer.z() is true.
 */
package app.ui.compose;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ct.b0_2;

import app.payment3.d2_2;

import j2.p_2;

import j4.r_2;

/**
 * Three nested layers. Any kind above 1 sets the window dim and wraps kind 1. Kind 1 draws a
 * 360-wide rounded surface around kind 0, which draws the sheet.
 */
public final class DimmedSheetLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final BillingReflection state;
    public final d2_2 content;
    public final kotlin.jvm.functions.Function0<Object> header;
    public final kotlin.jvm.functions.Function0<Object> body;
    public final kotlin.jvm.functions.Function0<Object> footer;
    public final kotlin.jvm.functions.Function0<Object> action1;
    public final kotlin.jvm.functions.Function0<Object> action2;
    public final kotlin.jvm.functions.Function0<Object> action3;

    public DimmedSheetLambda(BillingReflection billingReflection, d2_2 sheetActions, kotlin.jvm.functions.Function0<Object> supplier, kotlin.jvm.functions.Function0<Object> supplier2, kotlin.jvm.functions.Function0<Object> supplier3, kotlin.jvm.functions.Function0<Object> supplier4, kotlin.jvm.functions.Function0<Object> supplier5, kotlin.jvm.functions.Function0<Object> supplier6, int i) {
        // No range check is made, so any value other than 0 or 1, including a negative one,
        // selects the outer window-dim layer.
        this.kind = i;
        this.state = billingReflection;
        this.content = sheetActions;
        this.header = supplier;
        this.body = supplier2;
        this.footer = supplier3;
        this.action1 = supplier4;
        this.action2 = supplier5;
        this.action3 = supplier6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                // For example, 6 & 3 is 2, so with composer.z() true the sheet is skipped on this
                // pass. 7 & 3 is 3, so the sheet is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                    composer.Q();
                } else {
                    kotlin.jvm.functions.Function0<Object> lastAction = this.action3;
                    // Passes a fixed 64 rather than flags derived from the incoming argument.
                    android.support.v4.media.session.a_2.t(this.state, this.content, this.header, this.body, this.footer, this.action1, this.action2, lastAction, composer, 64);
                }
                return b0_2.a;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.z()) {
                    composer2.Q();
                } else {
                    // The 360 goes to c_2.m together with j2.m_2.a, and the result becomes the
                    // modifier of the surface.
                    float width = 360;
                    p_2 m = androidx.compose.foundation.layout.c_2.m(j2.m_2.a, width);
                    p1.e_2 rounded = p1.f_2.a(24);
                    composer2.W(-443512897);
                    // The surface colour is colors.b, read from the composition through go.h_2.c
                    // between composer2.W and composer2.p(false).
                    go.c_2 colors = (go.c_2) composer2.j(go.h_2.c);
                    composer2.p(false);
                    long color = colors.b;
                    kotlin.jvm.functions.Function0<Object> lastAction = this.action3;
                    // A fresh kind-0 instance with the same captured arguments is built on every
                    // call.
                    android.support.v4.media.session.a_2.n(m, rounded, color, 0L, null, 0.0F, f2.l_2.d(-1889927712, new DimmedSheetLambda(this.state, this.content, this.header, this.body, this.footer, this.action1, this.action2, lastAction, 0), composer2), composer2, 1572870, 56);
                }
                return b0_2.a;
            default:
                x1.o_2 composer3 = (x1.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.z()) {
                    composer3.Q();
                } else {
                    // The dim amount is 0.3 when nb.g_2.Z is true, otherwise 0.8.
                    float f = nb.g_2.Z(composer3) ? 0.3F : 0.8F;
                    // The current View comes from the composition local
                    // AndroidCompositionLocals_androidKt.f, and only its direct parent is checked.
                    ViewParent parent = ((View) composer3.j(AndroidCompositionLocals_androidKt.f)).getParent();
                    r_2 windowProvider = null;
                    // The dim is applied only when the view's parent is an r_2 with a non-null
                    // window. Otherwise the existing dim stays and the content still renders.
                    if (parent instanceof r_2) {
                        windowProvider = (r_2) parent;
                    }
                    if (windowProvider != null) {
                        // The cast assumes every r_2 found here is also a j4.p_2. Any other r_2
                        // fails with ClassCastException.
                        Window window = ((j4.p_2) windowProvider).s0;
                        if (window != null) {
                            window.setDimAmount(f);
                        }
                    }
                    kotlin.jvm.functions.Function0<Object> lastAction = this.action3;
                    // The kind-1 layer is passed to go.h_2.a with null as the first argument. The
                    // dim is set before the inner layers are built on this pass.
                    go.h_2.a(null, f2.l_2.d(-160103524, new DimmedSheetLambda(this.state, this.content, this.header, this.body, this.footer, this.action1, this.action2, lastAction, 1), composer3), composer3, 48);
                }
                return b0_2.a;
        }
    }
}
