/*
 * Composes a field label: the label text, wrapped in the optional-label string resource when
 * optional is set, goes to mc.a_2.g together with a modifier. That modifier either leaves
 * semantics alone or clears and replaces them.
 */
package app.payment3;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import com.cytatro.R;

import app.payment3.t_2;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class LabelLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean optional;
    public final String label;
    public final boolean keepSemantics;

    public LabelLambda(String label, boolean optional, boolean keepSemantics) {
        this.optional = optional;
        this.label = label;
        this.keepSemantics = keepSemantics;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x1.o_2 composer = (x1.o_2) composerArg;
        // Only composer.Q() runs when the low two bits of changedArg equal 2 and composer.z()
        // returns true.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            // Each composer.W call here is matched by a later composer.p(false) on every path;
            // keep them paired when changing the branches.
            composer.W(-771945217);
            boolean optional = this.optional;
            String text = this.label;
            if (optional) {
                // The plain label is passed as the single format argument of the optional-label
                // resource.
                text = xb.t_2.c0(R.string.stripe_form_label_optional, new Object[]{text}, composer);
            }
            composer.p(false);
            composer.W(-771935689);
            j2.p_2 mod;
            if (keepSemantics) {
                mod = j2.m_2.a;
            } else {
                composer.W(-771933550);
                Object remembered = composer.K();
                // A new t_2(23) is built and handed to composer.h0 only when composer.K() returns
                // x1.k.a; otherwise the object from K() is used as the properties function.
                if (remembered == x1.k.a) {
                    remembered = new t_2(23);
                    composer.h0(remembered);
                }
                Function1 properties = (Function1) remembered;
                composer.p(false);
                AtomicInteger semanticsIds = q3.n_2.a;
                // Without semantics the label is hidden from accessibility services.
                mod = new ClearAndSetSemanticsElement(properties);
            }
            composer.p(false);
            mc.a_2.g(text, mod, composer, 0, 0);
        }
        return ct.b0_2.a;
    }
}
