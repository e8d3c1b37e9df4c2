/*
 * Compose content lambda for ManageActivity, with two bodies chosen by variant. Variant 0 reads a
 * state from the activity's E().c source and remembers a mapping function keyed on that state and
 * a callback keyed on the activity. It passes both to e0.c_2.I along with content built from y0_2.
 * Any other variant renders bs.u_2.a and puts a nested variant-0 ManageContent into its content
 * slot, so the non-zero instance is the outer entry point. Each body can skip work when the
 * composer allows it.
 */
package app.manage;

import app.checkout.y0_2;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import ct.b0_2;

import app.payment4.f0_2;

import kotlin.jvm.functions.Function1;

import x1.s0_2;
import x1.w0_2;

public final class ManageContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final ManageActivity activity;

    /**
     * variant selects the body in invoke: 0 for the inner screen content, anything else for the
     * outer wrapper.
     */
    public ManageContent(ManageActivity manageActivity, int i) {
        this.variant = i;
        this.activity = manageActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                // Skip when nothing changed since the last composition.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                    composer.Q();
                } else {
                    ManageActivity manageActivity = this.activity;
                    w0_2 screenState = com.bumptech.glide.e_2.j(manageActivity.E().c, composer, 0);
                    // The group opened by W is closed by p(false) below; the two calls must stay
                    // paired or the group structure breaks.
                    composer.W(938745555);
                    boolean stateChanged = composer.f(screenState);
                    // K returns the stored slot value. A new f0_2 is built and saved with h0 only
                    // when the state changed or the slot still holds the empty marker x1.k.a.
                    Object remembered = composer.K();
                    s0_2 empty = x1.k.a;
                    if (stateChanged || remembered == empty) {
                        remembered = new f0_2(screenState, 4);
                        composer.h0(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    composer.p(false);
                    fs.l_2 contentState = io.sentry.config.a_2.u(function, composer, 1);
                    composer.W(938751504);
                    // The callback is rebuilt only when the activity instance changes, so
                    // recompositions reuse the same callback object.
                    boolean activityChanged = composer.h(manageActivity);
                    Object rememberedCallback = composer.K();
                    if (activityChanged || rememberedCallback == empty) {
                        rememberedCallback = new ManageActivityCallback(manageActivity, 4);
                        composer.h0(rememberedCallback);
                    }
                    kotlin.jvm.functions.Function0<Object> callback = (kotlin.jvm.functions.Function0<Object>) rememberedCallback;
                    composer.p(false);
                    e0.c_2.I(contentState, null, 0.0f, callback, f2.l_2.d(1832322730, new y0_2(11, manageActivity, screenState), composer), composer, 24584, 6);
                }
                return b0_2.a;
            default:
                x1.o_2 composer2 = (x1.o_2) obj;
                // Same skip rule as variant 0. For example, a mask of 6 gives 6 & 3 = 2, so the
                // body is skipped if z() also returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.z()) {
                    composer2.Q();
                } else {
                    // Only the content argument is given; the other seven positions are passed as
                    // null.
                    bs.u_2.a(null, null, null, null, null, null, null, f2.l_2.d(-1304251054, new ManageContent(this.activity, 0), composer2), composer2, 12582912, 127);
                }
                return b0_2.a;
        }
    }
}
