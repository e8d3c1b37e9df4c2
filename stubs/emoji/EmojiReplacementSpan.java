// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: a span that stands for one emoji in edited text and draws it.
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class EmojiReplacementSpan extends ReplacementSpan {
    public final EmojiMetadata metadata;

    public EmojiReplacementSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
