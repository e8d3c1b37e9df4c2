// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: says whether the font draws a sequence.
package emoji;

public interface GlyphChecker {
}
