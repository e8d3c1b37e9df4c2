// Stand-in for an internal class of the older emoji library (androidx.emoji, its internals are package-private),
// under the name the minified code imports: the Paint that glyphs are checked with, and a per-thread builder.
package emojilegacy;

import android.graphics.Paint;

public class LegacyGlyphChecker {
    public static final ThreadLocal<StringBuilder> stringBuilderCache = new ThreadLocal<>();
    public final Paint paint = new Paint();
}
