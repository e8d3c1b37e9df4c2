/*
 * Stand-in for androidx.core's PaintCompat holder under the name the minified code imports; loaded
 * says whether Paint.hasGlyph can be called, which holds from API 23, below every version the app runs on.
 */
package compat;

public final class PaintCompat {
    public static final boolean loaded = true;

    private PaintCompat() {
    }
}
