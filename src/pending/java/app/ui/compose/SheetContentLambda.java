/*
 * Two shared callables, FIRST (kind 0) and SECOND (kind 1), each take a composer and an int flag
 * and return b0_2.a. When the flag's low two bits equal 2 and composer.z() is true, both just call
 * composer.Q(). Otherwise kind 0 builds a BillingReflection and a d2_2 from fixed values, fetches
 * six function objects from the composer's stored slots and hands them all to a_2.t. Kind 1 passes
 * a modifier built with padding 16, the result of p1.f_2.a(24), a colour read from the composer
 * and ScreenPreviews.previewSmall, which wraps FIRST, to a_2.n.
 */
package app.ui.compose;

import ct.b0_2;

import app.payment3.a2_2;
import app.payment3.d2_2;
import app.payment3.w1_2;
import app.payment3.x1_2;

import j2.p_2;

import x1.s0_2;

import xo.e0_2;

public final class SheetContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final SheetContentLambda FIRST = new SheetContentLambda(0);
    public static final SheetContentLambda SECOND = new SheetContentLambda(1);
    public final int kind;

    public SheetContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                x1.o_2 composer = (x1.o_2) obj;
                // Only the exact pattern 2 in the low two bits, together with z(), skips the body:
                // a flag of 6 (binary 110) has low bits 2 and can skip, while 3 has low bits 3 and
                // always builds.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                    composer.Q();
                } else {
                    e0_2 consentText = new e0_2("By continuing you’ll share your name, email, and phone with [Merchant]");
                    BillingReflection billingReflection = new BillingReflection(false, false, null, false, false, "(•••) ••• ••55", "email@email.com", true, false, null, consentText, false);
                    x1_2.Companion.getClass();
                    // The identifier passed to d2_2 is resolved from the literal key string,
                    // paired with a freshly built a2_2 controller.
                    x1_2 identifier = w1_2.a("otp");
                    a2_2 controller = new a2_2();
                    d2_2 sheetActions = new d2_2(identifier, controller);
                    // The six slot reads below happen between this W call and the p(false) that
                    // follows them.
                    composer.W(-877972287);
                    Object rememberedValue = composer.K();
                    s0_2 empty = x1.k.a;
                    // A slot that reads back as the sentinel held in empty gets a new jo.m_2(4),
                    // written back with h0, so the object is created only when the read returns
                    // that sentinel.
                    if (rememberedValue == empty) {
                        rememberedValue = new jo.m_2(4);
                        composer.h0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0<Object> supplier = (kotlin.jvm.functions.Function0<Object>) rememberedValue;
                    // tl.j_2.f takes the next key and the composer, and its result is handled like
                    // K()'s: compared with empty and replaced when equal; the same steps repeat
                    // for each remaining slot.
                    Object rememberedValue2 = tl.j_2.f(-877970911, composer, false);
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new jo.m_2(4);
                        composer.h0(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0<Object> supplier2 = (kotlin.jvm.functions.Function0<Object>) rememberedValue2;
                    Object rememberedValue3 = tl.j_2.f(-877969183, composer, false);
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new jo.m_2(4);
                        composer.h0(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function0<Object> supplier3 = (kotlin.jvm.functions.Function0<Object>) rememberedValue3;
                    Object rememberedValue4 = tl.j_2.f(-877967743, composer, false);
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new jo.m_2(4);
                        composer.h0(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0<Object> supplier4 = (kotlin.jvm.functions.Function0<Object>) rememberedValue4;
                    Object rememberedValue5 = tl.j_2.f(-877966335, composer, false);
                    if (rememberedValue5 == empty) {
                        rememberedValue5 = new jo.m_2(4);
                        composer.h0(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0<Object> supplier5 = (kotlin.jvm.functions.Function0<Object>) rememberedValue5;
                    Object rememberedValue6 = tl.j_2.f(-877965023, composer, false);
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = new jo.m_2(4);
                        composer.h0(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0<Object> supplier6 = (kotlin.jvm.functions.Function0<Object>) rememberedValue6;
                    composer.p(false);
                    // Each of the six suppliers is a separate jo.m_2 instance, even though all are
                    // built with the same argument 4.
                    android.support.v4.media.session.a_2.t(billingReflection, sheetActions, supplier, supplier2, supplier3, supplier4, supplier5, supplier6, composer, 14380480);
                }
                return b0_2.a;
            }
            default: {
                x1.o_2 composer2 = (x1.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.z()) {
                    composer2.Q();
                } else {
                    float padding = 16;
                    p_2 modifier = androidx.compose.foundation.layout.a_2.h(j2.m_2.a, padding);
                    p1.e_2 rounded = p1.f_2.a(24);
                    // The colours are read between W and p(false), and only their b field is
                    // passed on.
                    composer2.W(-443512897);
                    go.c_2 colors = (go.c_2) composer2.j(go.h_2.c);
                    composer2.p(false);
                    // previewSmall wraps FIRST, so kind 1 hands kind 0's callable, wrapped, to
                    // a_2.n, with 0L, null and 0.0F filling the remaining arguments.
                    android.support.v4.media.session.a_2.n(modifier, rounded, colors.b, 0L, null, 0.0F, ScreenPreviews.previewSmall, composer2, 1572870, 56);
                }
                return b0_2.a;
            }
        }
    }
}
