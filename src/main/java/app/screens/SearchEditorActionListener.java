/*
 * Search action listener for the billboard screen. It holds the screen's binding to reach the
 * delete-filter button, and the fragment to reach its popupCoordinator, which rebuilds the
 * sections when the query is cleared. Only the Search action is consumed, and both the empty and
 * non-empty paths return true.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.cinema.ui.CinemaHomeFragment;
import app.databinding.BillboardFragmentBinding;
import app.viewutil.ViewVisibility;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BillboardFragmentBinding searchBar;
    public final BillboardFragment fragment;

    public SearchEditorActionListener(BillboardFragmentBinding billboardFragmentBinding, BillboardFragment billboardFragment) {
        this.searchBar = billboardFragmentBinding;
        this.fragment = billboardFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions are left to default handling.
        if (i != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        BillboardFragmentBinding billboardFragmentBinding = this.searchBar;
        BillboardFragment billboardFragment = this.fragment;
        // The text is read from the view that fired the action, not from the binding.
        CharSequence text = textView.getText();
        // An empty query first hides the search input, repopulates the sections and drops focus,
        // then hides the keyboard. A non-empty query only hides the keyboard.
        if (text == null || text.length() == 0) {
            ViewVisibility.hide(billboardFragmentBinding.buttonHomeDeleteFilter);
            CinemaHomeFragment cinemaHomeFragment = billboardFragment.popupCoordinator;
            if (cinemaHomeFragment != null) {
                // Without a coordinator the sections stay as they are, but the rest of the
                // empty-query steps still run.
                cinemaHomeFragment.populateSections();
            }
            billboardFragment.applyWindowInsets();
            // Focus is cleared only for an empty query, so after a non-empty search the field
            // keeps focus.
            textView.clearFocus();
            return true;
        }
        billboardFragment.applyWindowInsets();
        return true;
    }
}
