/*
 * Abstract view model giving initial and current state, an enabled flag and composable content.
 */
package app.manage;

import hu.h1_2;

public abstract class ManageViewModel {
    public abstract h1_2 getInitialState();

    public abstract h1_2 getState();

    public abstract boolean isEnabled();

    public abstract void Content(x1.o_2 composer);
}
