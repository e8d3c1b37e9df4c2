/*
 * Fills the navigation drawer from stored state. refreshProfile reads the selected cinema's name
 * from preferences and the user token. It then sets the cinema label, the login or sign-out entry
 * with its icon, and whether the IE row shows. onPause emits homeState's tutorial event. Neither
 * method touches the view while b or its binding is null.
 */
package app.cinema.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.ScreenPresenter;

import com.cytatro.R;
import com.teldarex.trinum.trinumdal.TrinumDal;
import com.teldarex.trinum.trinumdal.managers.UserManager;
import com.teldarex.trinum.trinumdal.models.UserModel;

import app.jalrinia.DrawHelpers;
import app.cinema.events.EventUtils;
import app.databinding.FragmentNavigationDrawerBinding;
import app.screens.HomeNavigationFragment;
import app.dispatch4.StringUtils;
import app.user.PreferencesStore;
import app.viewmodel2.CardDetailViewModel;

public final class ProfilePresenter
extends ScreenPresenter<HomeNavigationFragment> {
    /**
     * Set from outside. While it is null, onPause emits nothing.
     */
    public CardDetailViewModel homeState;

    public final void refreshProfile() {
        String string;
        SharedPreferences preferences = PreferencesStore.preferences;
        String string3 = "";
        String string2;
        // Missing preferences or a missing stored name both leave the cinema label empty.
        if (preferences != null) {
            string2 = preferences.getString("PREF_CINEMA_NAME", "");
            if (string2 == null) {
                string2 = "";
            }
        } else {
            string2 = "";
        }
        String string4 = DrawHelpers.getUserToken2(TrinumDal.Companion);
        // A null or blank token counts as signed out (bl2). bl3 starts as "signed in" and is later
        // narrowed to "the IE row shows", so a signed-out drawer always hides the row.
        boolean bl2 = string4 == null || StringUtils.isBlank(string4);
        boolean bl3 = !bl2;
        if (bl3) {
            UserManager userManager = UserManager.Companion.getInstance();
            UserModel userModel = userManager.getUser();
            if (userModel != null) {
                string = userModel.getIeNumber();
            } else {
                string = null;
            }
            // Without a user or an IE number, string3 stays "" and the row hides. An IE number
            // holding the text "null" also hides it, since the contains check rejects it.
            string3 = string != null ? string : string3;
            // The IE number row is only shown for a usable number
            bl3 = !(StringUtils.isBlank(string3) || StringUtils.contains(string3, "null", false));
        }
        HomeNavigationFragment homeNavigationFragment = this.b;
        if (homeNavigationFragment != null) {
            FragmentNavigationDrawerBinding fragmentSelectTicketsBinding = homeNavigationFragment.getBinding();
            if (fragmentSelectTicketsBinding != null) {
                AppCompatTextView appCompatTextView2 = fragmentSelectTicketsBinding.itemLogin;
                fragmentSelectTicketsBinding.selectCinemaLayout.setText((CharSequence)string2);
                // Signed out gets the login label with the profile icon. Signed in gets sign out
                // with the logout icon, set in the end (right) drawable slot.
                appCompatTextView2.setText(bl2 ? R.string.login : R.string.sign_out);
                int n2 = bl2 ? R.drawable.ic_section_profile : R.drawable.ic_logout;
                appCompatTextView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, n2, 0);
            }
        }
        if ((homeNavigationFragment = this.b) != null) {
            FragmentNavigationDrawerBinding fragmentSelectTicketsBinding = homeNavigationFragment.getBinding();
            // A hidden IE row takes no space.
            if (fragmentSelectTicketsBinding != null) {
                fragmentSelectTicketsBinding.itemDigitalWallet.setVisibility(bl3 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Leaving the drawer while the home tutorial runs tells the tutorial to go on. */
    public final void onPause() {
        CardDetailViewModel viewModel = this.homeState;
        if (viewModel != null) {
            EventUtils.emit(viewModel.tutorialEvent);
        }
    }

    public ProfilePresenter(Object object, int n2) {
        super(object, n2);
    }
}
