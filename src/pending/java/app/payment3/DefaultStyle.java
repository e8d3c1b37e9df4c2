/*
 * Holds one shared Painter, built once from MainActivityScreen's instance.
 */
package app.payment3;

import app.painting.Painter;

public abstract class DefaultStyle {

    public static final Painter DEFAULT = new Painter(MainActivityScreen.INSTANCE, 549433638, false);
}
