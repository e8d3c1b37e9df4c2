/*
 * Supplier whose kind is chosen by constructor overload: no marker gives 0, a byte marker 1 and a
 * char marker 2, and the marker's value is ignored. Each get call asks the aa_2 factory in f for
 * an upstream built from input, first and second. It then wraps that upstream in an a31 with 1 and
 * an lg_2 mapper over input, scope and the kind.
 */
package com.belrorix.camerakit.internal;

public final class um_2 implements bf_2 {
    // Selects the last argument passed to lg_2.
    public final int a;
    public final wv f;
    public final Object b;
    public final bi c;
    public final bi d;
    public final ms e;

    public um_2(aa_2 factory, Object input, ms1 first, g32 second, ms scope) {
        a = 0;
        this.f = factory;
        this.b = input;
        // Both function arguments are cast to bi, so an ms1 or g32 that is not a bi fails here
        // with ClassCastException.
        this.c = (bi) first;
        this.d = (bi) second;
        this.e = scope;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0: {
                h60 upstream = ((aa_2) this.f).b(this.b, (ms1) this.c, (g32) this.d);
                lg_2 mapper = new lg_2(this.b, this.e, 0);
                return new a31(upstream, mapper, 1);
            }
            case 1: {
                h60 upstream = ((aa_2) this.f).b(this.b, (ms1) this.c, (g32) this.d);
                lg_2 mapper = new lg_2(this.b, this.e, 1);
                return new a31(upstream, mapper, 1);
            }
            default: {
                h60 upstream = ((aa_2) this.f).b(this.b, (ms1) this.c, (g32) this.d);
                lg_2 mapper = new lg_2(this.b, this.e, 2);
                return new a31(upstream, mapper, 1);
            }
        }
    }

    public um_2(aa_2 factory, Object input, ms1 first, g32 second, ms scope, byte marker) {
        a = 1;
        this.f = factory;
        this.b = input;
        this.c = (bi) first;
        this.d = (bi) second;
        this.e = scope;
    }

    public um_2(aa_2 factory, Object input, ms1 first, g32 second, ms scope, char marker) {
        a = 2;
        this.f = factory;
        this.b = input;
        this.c = (bi) first;
        this.d = (bi) second;
        this.e = scope;
    }
}
