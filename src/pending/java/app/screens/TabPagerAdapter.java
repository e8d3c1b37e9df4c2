package app.screens;

import android.os.Bundle;

import app.dispatch.LoaderException;
import app.models.HomeSection;
import app.pager.FragmentPagerAdapterBase;
import profile.ProfileDataFragment;
import app.profile.PurchaseHistoryFragment;

/**
 * Pager adapter whose page count and page types follow profileFragment.profileSections.
 */
public final class TabPagerAdapter extends FragmentPagerAdapterBase {
    public final ProfileFragment fragment;

    public TabPagerAdapter(ProfileFragment profileFragment) {
        super(profileFragment.G(), prepare(profileFragment).e);
        this.fragment = profileFragment;
    }

    // Initializes the view lifecycle owner before its lifecycle is handed to the adapter.
    private static androidx.fragment.app.k1_2 prepare(ProfileFragment profileFragment) {
        androidx.fragment.app.k1_2 lifecycleOwner = profileFragment.N();
        lifecycleOwner.c();
        return lifecycleOwner;
    }

    @Override
    public final int a() {
        return this.fragment.profileSections.a();
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        // The page type comes from the section's ordinal, not from the position. Ordinal 0 gives
        // ProfileDataFragment and ordinal 1 gives PurchaseHistoryFragment. Any other ordinal
        // throws LoaderException(13).
        int ordinal = ((HomeSection) this.fragment.profileSections.get(i)).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                PurchaseHistoryFragment purchaseHistoryFragment = new PurchaseHistoryFragment();
                // An empty Bundle goes to x0 here, while ProfileDataFragment is returned without
                // one.
                purchaseHistoryFragment.x0(new Bundle());
                return purchaseHistoryFragment;
            }
            throw new LoaderException(13);
        }
        return new ProfileDataFragment();
    }
}
