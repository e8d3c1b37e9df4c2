// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: marks the emoji that spans the whole of text as excluded.
package emoji;

public class ExclusionCollector implements SpanCallback {
    public String text;

    @Override
    public boolean handleEmoji(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        if (start == 0 && end == text.length()) {
            metadata.cacheState |= 4;
        }
        return false;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
