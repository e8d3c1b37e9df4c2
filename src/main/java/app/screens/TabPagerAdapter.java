/*
 * ViewPager2 adapter for the profile tabs that creates one child fragment per entry in the owner's
 * profileSections list, using the owner's child fragment manager. Both the page count and the page
 * type come from that list at the moment they are asked for.
 */
package app.screens;

import android.os.Bundle;

import app.dispatch.LoaderException;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import profile.ProfileDataFragment;
import profile.PurchaseHistoryFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final ProfileFragment fragment;

    public TabPagerAdapter(ProfileFragment profileFragment) {
        super(profileFragment.getChildFragmentManager(), prepare(profileFragment));
        this.fragment = profileFragment;
    }

    // The pages follow the fragment's view lifecycle, not the fragment's own.
    private static Lifecycle prepare(ProfileFragment profileFragment) {
        return profileFragment.getViewLifecycleOwner().getLifecycle();
    }

    @Override
    public final int getItemCount() {
        return this.fragment.profileSections.size();
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        // Pages are chosen by the enum ordinal of the section at position i. Ordinal 0 gives
        // ProfileDataFragment, 1 gives PurchaseHistoryFragment, and anything else throws
        // LoaderException(13).
        int ordinal = this.fragment.profileSections.get(i).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                PurchaseHistoryFragment purchaseHistoryFragment = new PurchaseHistoryFragment();
                // An empty Bundle goes to setArguments here, while ProfileDataFragment is returned without
                // one.
                purchaseHistoryFragment.setArguments(new Bundle());
                return purchaseHistoryFragment;
            }
            // A section with ordinal 2 or higher fails only when its page is created, not when the
            // list is filled.
            throw new LoaderException(13);
        }
        return new ProfileDataFragment();
    }
}
