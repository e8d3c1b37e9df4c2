/*
 * Holds one static CompositionLocal, built once at class load around a HandlerInitializer.
 */
package app.ui;

import runtime.CompositionLocal;

import initializers.HandlerInitializer;

public abstract class Defaults {
    public final static CompositionLocal defaultLocals = new CompositionLocal(new HandlerInitializer(22));
}
