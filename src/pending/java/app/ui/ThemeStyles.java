/*
 * Holds one static Painter that wraps ThemeStylesLambda.INSTANCE, created with false.
 */
package app.ui;

import lambdas.Painter;

public abstract class ThemeStyles {
    public static final Painter CONTENT = new Painter(ThemeStylesLambda.INSTANCE, -1779530385, false);
}
