/*
 * Function object that takes a ViewStub, gives it margin layout params whose width and height are
 * both MATCH_PARENT (-1), and returns Unit.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import kotlin.Unit;

public final class StubLayoutInitializer extends AbstractSupplier implements GroupRepositoryProvider {
    public static final StubLayoutInitializer instance = new StubLayoutInitializer(1);

    @Override
    public Object get(Object stub) {
        // A non-ViewStub argument fails this cast with ClassCastException.
        View view = (ViewStub) stub;
        Checks.checkNotNullParameter(view, "");
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return Unit.INSTANCE;
    }

    /**
     * The arity goes to the base class; the shared instance uses 1, matching the single argument
     * get takes.
     */
    public StubLayoutInitializer(int arity) {
        super(arity);
    }
}
