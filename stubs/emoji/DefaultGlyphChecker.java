// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: the Paint that glyphs are checked with, and a per-thread builder.
package emoji;

import android.graphics.Paint;

public class DefaultGlyphChecker implements GlyphChecker {
    public static final ThreadLocal<StringBuilder> stringBuilderCache = new ThreadLocal<>();
    public final Paint paint = new Paint();
}
