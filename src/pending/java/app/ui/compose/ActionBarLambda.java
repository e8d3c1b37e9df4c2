/*
 * Two-argument callable that re-invokes one of two functions with captured arguments, the target
 * chosen by which constructor built it. The constructor taking a BillingReflection sets kind 0,
 * and invoke then forwards its seven captured values to a_2.h; the other constructor sets kind 1
 * and invoke forwards to t1_2.l. In both, the first invoke argument is cast to x1.o_2 and passed
 * on, the second must be an Integer, and changed goes through w_2.D with its lowest bit set.
 * invoke always returns b0_2.a.
 */
package app.ui.compose;

import android.content.Context;

import ct.b0_2;

import app.callbacks2.h2_2;

import app.dispatch6.t_2;

import app.buttons.r_2;

import sh.t1_2;

import x1.w_2;

import yq.c1_2;
import yq.z0_2;

public final class ActionBarLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * The seven slots are typed Object so both constructors can share them; invoke restores each
     * slot's type with casts that depend on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changed;

    public ActionBarLambda(cr.c_2 first, wm.c_2 second, c1_2 third, z0_2 fourth, wm.c_2 fifth, r_2 sixth, oq.b_2 seventh, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                BillingReflection billingReflection = (BillingReflection) this.first;
                o2.k sheetState = (o2.k) this.second;
                h2_2 callbackHolder = (h2_2) this.third;
                t_2 viewModel = (t_2) this.fourth;
                kotlin.jvm.functions.Function0<Object> supplier = (kotlin.jvm.functions.Function0<Object>) this.fifth;
                // context sits in seventh and supplier2 in sixth, mirroring the constructor, so
                // a_2.h still gets supplier, context, supplier2 in constructor order.
                Context context = (Context) this.seventh;
                kotlin.jvm.functions.Function0<Object> supplier2 = (kotlin.jvm.functions.Function0<Object>) this.sixth;
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                android.support.v4.media.session.a_2.h(billingReflection, sheetState, callbackHolder, viewModel, supplier, context, supplier2, composer, w_2.D(this.changed | 1));
                break;
            }
            // Covers kind 1, the only value other than 0 that either constructor sets.
            default: {
                cr.c_2 owner = (cr.c_2) this.first;
                wm.c_2 source = (wm.c_2) this.second;
                c1_2 host = (c1_2) this.third;
                z0_2 hostState = (z0_2) this.fourth;
                wm.c_2 source2 = (wm.c_2) this.fifth;
                r_2 state = (r_2) this.sixth;
                oq.b_2 options = (oq.b_2) this.seventh;
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).intValue();
                t1_2.l(owner, source, host, hostState, source2, state, options, composer, w_2.D(this.changed | 1));
                break;
            }
        }
        return b0_2.a;
    }

    public ActionBarLambda(BillingReflection billingReflection, o2.k sheetState, h2_2 callbackHolder, t_2 viewModel, kotlin.jvm.functions.Function0<Object> supplier, Context context, kotlin.jvm.functions.Function0<Object> supplier2, int changed) {
        this.kind = 0;
        this.first = billingReflection;
        this.second = sheetState;
        this.third = callbackHolder;
        this.fourth = viewModel;
        this.fifth = supplier;
        this.seventh = context;
        this.sixth = supplier2;
        this.changed = changed;
    }

}
