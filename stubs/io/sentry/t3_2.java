// Stand-in for a minified class that the build merged into Sentry's package (not a Sentry API; the
// real Sentry 7.14 has no such class). It joins several small actions chosen by kind; only kind 29
// is written here: the answer of a two-button dialog (ClickDispatcher case 21 through
// app.models.DialogClickListener), where button 0 runs the wrapped action and button 1 does nothing.
package io.sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class t3_2 implements Function1<Integer, Unit> {
    public final int kind;
    public final Object a;
    public final Object b;
    public final boolean c;

    public t3_2(int kind, Object a, Object b, boolean c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Unit invoke(Integer which) {
        if (kind != 29) {
            throw new IllegalStateException("t3_2 kind " + kind);
        }
        if (which == 0) {
            ((Function0<?>) a).invoke();
        }
        return Unit.INSTANCE;
    }
}
