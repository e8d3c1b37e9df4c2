/*
 * Holds the one shared UiSingletons instance, created when the class loads.
 */
package app.singletons;

import tu.a1_2;

import uu.g0_2;

public final class UiSingletons extends g0_2 {
    public static final UiSingletons INSTANCE;

    static {
        a1_2 instance = a1_2.a;
        INSTANCE = new UiSingletons();

    }
}
