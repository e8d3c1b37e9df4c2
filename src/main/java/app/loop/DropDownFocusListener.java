/*
 * Shows an auto-complete field's suggestion list when the field gains focus; losing focus does
 * nothing, and both mode branches behave the same.
 */
package app.loop;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public final class DropDownFocusListener implements View.OnFocusChangeListener {
    public final AppCompatAutoCompleteTextView textView;
    public final int mode;

    public DropDownFocusListener(AppCompatAutoCompleteTextView autoCompleteTextView, int i) {
        this.mode = i;
        this.textView = autoCompleteTextView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                // z is true only when focus is gained. Unlike the click listener, this calls
                // showDropDown without first checking isPopupShowing.
                if (z) {
                    this.textView.showDropDown();
                    return;
                }
                return;
            default:
                if (z) {
                    this.textView.showDropDown();
                    return;
                }
                return;
        }
    }
}
