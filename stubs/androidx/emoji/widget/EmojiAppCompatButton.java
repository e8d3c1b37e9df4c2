// Stand-in for androidx.emoji's EmojiAppCompatButton (that artifact is not served here): the
// served AppCompatButton, which draws emoji itself through emoji2.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class EmojiAppCompatButton extends AppCompatButton {
    public EmojiAppCompatButton(Context context) {
        super(context);
    }

    public EmojiAppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
