// Stand-in for a minified class that the build merged into Sentry's package (not a Sentry API; the
// real Sentry 7.14 has no such class). It joins several small values and actions chosen by kind;
// its four-argument form keeps the first value in b and the second in c. Kind 14 is a network
// retry decision that c_2.m reads (b the marker, c the failure). Kind 29 is the answer of a
// two-button dialog (ClickDispatcher case 21 through app.models.DialogClickListener), where button
// 0 runs the wrapped action (b) and button 1 does nothing.
package io.sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class t3_2 implements Function1<Integer, Unit> {
    public final int kind;
    public final Object b;
    public final Object c;
    public final boolean d;

    public t3_2(int kind, Object b, Object c, boolean d) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Unit invoke(Integer which) {
        if (kind != 29) {
            throw new IllegalStateException("t3_2 kind " + kind);
        }
        if (which == 0) {
            ((Function0<?>) b).invoke();
        }
        return Unit.INSTANCE;
    }
}
