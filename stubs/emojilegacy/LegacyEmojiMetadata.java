// Stand-in for an internal class of the older emoji library (androidx.emoji, its internals are package-private),
// under the name the minified code imports. glyphState: 0 not checked, 1 no glyph, 2 the font draws it.
package emojilegacy;

public class LegacyEmojiMetadata {
    public int glyphState;
}
