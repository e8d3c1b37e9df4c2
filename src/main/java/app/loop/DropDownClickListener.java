/*
 * Opens an auto-complete field's suggestion list when it is clicked, unless the list is already
 * showing. The mode is chosen at construction, but its three branches run the same code, so every
 * mode value behaves alike.
 */
package app.loop;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public final class DropDownClickListener implements View.OnClickListener {
    public final AppCompatAutoCompleteTextView textView;
    /**
     * Selects a switch branch (0, 1 or anything else), and all three branches do the same thing.
     */
    public final int mode;

    public DropDownClickListener(AppCompatAutoCompleteTextView autoCompleteTextView, int i) {
        this.mode = i;
        this.textView = autoCompleteTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AutoCompleteTextView autoCompleteTextView = this.textView;
                // Checking isPopupShowing first means a click on an open list leaves it as it is,
                // without calling showDropDown again.
                if (!autoCompleteTextView.isPopupShowing()) {
                    autoCompleteTextView.showDropDown();
                    return;
                }
                return;
            case 1:
                AutoCompleteTextView autoCompleteTextView2 = this.textView;
                if (!autoCompleteTextView2.isPopupShowing()) {
                    autoCompleteTextView2.showDropDown();
                    return;
                }
                return;
            default:
                AutoCompleteTextView autoCompleteTextView3 = this.textView;
                if (!autoCompleteTextView3.isPopupShowing()) {
                    autoCompleteTextView3.showDropDown();
                    return;
                }
                return;
        }
    }
}
