/*
 * Switches a password field between visible and masked text when a compound button's checked state
 * changes. Checked shows the text as a single plain line, unchecked masks it, and the cursor is
 * then placed after the last character. Every kind runs the same steps, so the kind only tells
 * instances apart.
 */
package app.register;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The edit text may be null, in which case each toggle changes nothing.
     */
    public PasswordToggleListener(AppCompatEditText appCompatEditText, int type) {
        this.kind = type;
        this.editText = appCompatEditText;
    }

    public final AppCompatEditText editText;
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = kind;
        AppCompatEditText appCompatEditText = editText;
        switch (i) {
            case 0:
                if (z) {
                    TransformationMethod singleLineTransformationMethod = new SingleLineTransformationMethod();
                    if (appCompatEditText != null) {
                        appCompatEditText.setTransformationMethod(singleLineTransformationMethod);
                    }
                } else {
                    TransformationMethod passwordMethod = new PasswordTransformationMethod();
                    if (appCompatEditText != null) {
                        appCompatEditText.setTransformationMethod(passwordMethod);
                    }
                }
                // Swapping the transformation method can move the cursor, so the selection is
                // reset to the text length; a null text puts it at 0. For "abc" the cursor goes to
                // index 3, after the c.
                if (appCompatEditText != null) {
                    Editable editableText = appCompatEditText.getText();
                    appCompatEditText.setSelection(editableText != null ? editableText.length() : 0);
                }
                return;
            default:
                if (z) {
                    TransformationMethod singleLineTransformationMethod2 = new SingleLineTransformationMethod();
                    if (appCompatEditText != null) {
                        appCompatEditText.setTransformationMethod(singleLineTransformationMethod2);
                    }
                } else {
                    TransformationMethod passwordMethod2 = new PasswordTransformationMethod();
                    if (appCompatEditText != null) {
                        appCompatEditText.setTransformationMethod(passwordMethod2);
                    }
                }
                if (appCompatEditText != null) {
                    Editable editableText2 = appCompatEditText.getText();
                    appCompatEditText.setSelection(editableText2 != null ? editableText2.length() : 0);
                }
                return;
        }
    }
}
