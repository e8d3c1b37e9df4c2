/*
 * Zero-argument action with two behaviors picked by the constructor. Variant 0 resets a state
 * holder to false and then calls w(count) on a d1_2 target. Variant 1 builds an array of count
 * elements, named from a prefix and a descriptor's names.
 */
package app.payment3;

import app.payment3.d1_2;
import app.payment3.n1_2;

public final class ItemsSupplier implements kotlin.jvm.functions.Function0<Object> {
    // Selects which action invoke() performs.
    public final int variant;
    public final int count;
    public final Object source;
    public final Object holder;

    public ItemsSupplier(d1_2 source, int count, x1.w0_2 holder) {
        this.variant = 0;
        this.source = source;
        this.count = count;
        this.holder = holder;
    }

    public ItemsSupplier(int count, String source, tu.t_2 holder) {
        this.variant = 1;
        this.count = count;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object holder = this.holder;
        Object source = this.source;
        int count = this.count;
        switch (variant) {
            case 0:
                {
                    d1_2 target = (d1_2) source;
                    x1.w0_2 state = (x1.w0_2) holder;
                    float dimension = n1_2.a;
                    state.setValue(Boolean.FALSE);
                    target.w(count);
                    return ct.b0_2.a;
                }
            default:
                {
                    String prefix = (String) source;
                    tu.q0_2 descriptor = (tu.t_2) holder;
                    // descriptor.e must have at least count entries; a count of 0 gives an empty
                    // array, and a negative count throws. With prefix "card" and e = {"number",
                    // "cvc"}, a count of 2 yields elements named "card.number" and "card.cvc".
                    ru.g_2[] elements = new ru.g_2[count];
                    for (int i = 0; i < count; i++) {
                        elements[i] = xd.f_2.n(prefix + "." + descriptor.e[i], ru.j_2.e, new ru.g_2[0]);
                    }
                    return elements;
                }
        }
    }
}
