// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: told of each emoji found, it gives the result of a pass.
package emoji;

public interface SpanCallback {
    /** Returns whether the pass goes on. */
    boolean handleEmoji(CharSequence sequence, int start, int end, EmojiMetadata metadata);

    Object getResult();
}
