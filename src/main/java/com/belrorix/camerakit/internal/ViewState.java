package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The lens keyboard's text view: a frame holding the edit text a lens asks the user to fill. Its
 * editor action is handled by EditorActionHandler kind 0, which reports the text to the subscriber.
 */
public final class ViewState extends FrameLayout {
    public final EditText editText;
    /** True when the return key inserts a line break instead of finishing the input. */
    public boolean multiline;
    /** False while the view changes the text itself, so the change is not reported back. */
    public boolean updatesEnabled = true;
    /** The lens's subscription to this view's text events, or null when none listens. */
    public ViewSubscriber subscriber;

    public ViewState(Context context) {
        super(context);
        this.editText = new EditText(context);
        this.editText.setOnEditorActionListener(new EditorActionHandler(this, 0));
        addView(this.editText);
    }

    public final void setSelection(int start, int end) {
        this.editText.setSelection(start, end);
    }

    /** Finishes the input: the soft keyboard closes and the text loses focus. */
    public final void onDone() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        this.editText.clearFocus();
    }

    /** Applies a keyboard command; EmptyLoader, sent when the lens stops listening, closes the keyboard. */
    public final void update(ProviderMarker2 command) {
        if (command instanceof EmptyLoader) {
            onDone();
        }
    }
}
