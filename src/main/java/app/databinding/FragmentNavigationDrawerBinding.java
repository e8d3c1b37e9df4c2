/*
 * Gathers the navigation drawer's rows, each an AppCompatTextView passed in by the caller, under
 * the linear layout root that getRoot returns. Nothing is looked up or checked here. The class
 * only stores the references as public final fields, and the caller reads them to set click
 * handlers and text on each row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/fragment_navigation_drawer.xml, the main drawer's rows; HomeNavigationFragment
 * looks the views up and builds it.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView itemBuySnackSNow;
    public final AppCompatTextView selectCinemaLayout;
    public final AppCompatTextView mapCinemasLayout;
    public final AppCompatTextView itemContactUs;
    public final AppCompatTextView itemLogin;
    public final AppCompatTextView checkInText;
    public final AppCompatTextView itemNews;
    public final AppCompatTextView itemNow;
    public final AppCompatTextView itemPhoneLine;
    public final AppCompatTextView itemPromotions;
    public final AppCompatTextView itemSettings;
    public final AppCompatTextView itemSnapCamera;
    /**
     * Adding a row takes a field, a constructor parameter and an assignment, plus a matching
     * argument at every call, because the constructor is the only way to fill these fields.
     */
    public final AppCompatTextView itemDigitalWallet;

    /**
     * Thirteen AppCompatTextView parameters follow the root, all of the same type, so the compiler
     * cannot catch two swapped arguments. A swap would attach one row's handler to another row's
     * view, so match arguments by name.
     */
    public FragmentNavigationDrawerBinding(LinearLayout rootView, AppCompatTextView itemBuySnackSNow,
                                           AppCompatTextView selectCinemaLayout, AppCompatTextView mapCinemasLayout,
                                           AppCompatTextView itemContactUs, AppCompatTextView itemLogin,
                                           AppCompatTextView checkInText, AppCompatTextView itemNews,
                                           AppCompatTextView itemNow, AppCompatTextView itemPhoneLine,
                                           AppCompatTextView itemPromotions, AppCompatTextView itemSettings,
                                           AppCompatTextView itemSnapCamera, AppCompatTextView itemDigitalWallet) {
        this.rootView = rootView;
        this.itemBuySnackSNow = itemBuySnackSNow;
        this.selectCinemaLayout = selectCinemaLayout;
        this.mapCinemasLayout = mapCinemasLayout;
        this.itemContactUs = itemContactUs;
        this.itemLogin = itemLogin;
        this.checkInText = checkInText;
        this.itemNews = itemNews;
        this.itemNow = itemNow;
        this.itemPhoneLine = itemPhoneLine;
        this.itemPromotions = itemPromotions;
        this.itemSettings = itemSettings;
        this.itemSnapCamera = itemSnapCamera;
        this.itemDigitalWallet = itemDigitalWallet;
    }

    /**
     * The LinearLayout root comes back as a View, so callers that need layout methods use
     * rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
