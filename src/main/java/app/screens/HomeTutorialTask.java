/*
 * Runnable for the billboard screen with two jobs chosen by kind. Kind 0 starts the home tutorial
 * at most once: it checks an in-memory flag, then a stored preference, and it waits until the
 * now-showing list has movies. Any other kind smooth-scrolls the notices carousel to the
 * fragment's scrollOffset.
 */
package app.screens;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.cinema.ui.CinemaHomeFragment;
import app.databinding.BillboardFragmentBinding;
import app.user.PreferencesStore;

import java.util.Collection;

public final class HomeTutorialTask implements Runnable {
    public final int kind;
    public final BillboardFragment fragment;

    public HomeTutorialTask(BillboardFragment billboardFragment, int i) {
        this.kind = i;
        this.fragment = billboardFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BillboardFragment billboardFragment = this.fragment;
        switch (i) {
            case 0:
                // adapterReady works as a once-only guard, so a run after the tutorial has started
                // returns at once.
                if (billboardFragment.adapterReady) {
                    return;
                }
                // When no preferences are loaded, the stored flag is not consulted and the check
                // carries on.
                SharedPreferences sharedPreferences = PreferencesStore.preferences;
                if (sharedPreferences != null) {
                    // A stored true for this key skips the tutorial. A missing key reads as false.
                    if (sharedPreferences.getBoolean("v5.0-HomeTutorial", false)) {
                        return;
                    }
                }
                CinemaHomeFragment cinemaHomeFragment = billboardFragment.popupCoordinator;
                if (cinemaHomeFragment != null) {
                    Collection collection = (Collection) cinemaHomeFragment.viewModel.getNowShowingMovies().getValue();
                    // A null or empty now-showing list leaves adapterReady false, so a later run
                    // can try again.
                    if (collection != null && !collection.isEmpty()) {
                        billboardFragment.adapterReady = true;
                        billboardFragment.scrollToSection(new HomeFactory(billboardFragment, 0));
                    }
                }
                return;
            default:
                BillboardFragmentBinding billboardFragmentBinding = billboardFragment.binding;
                if (billboardFragmentBinding == null) {
                    return;
                }
                RecyclerView recyclerView = billboardFragmentBinding.recyclerlayoutHomeNotices;
                if (recyclerView != null) {
                    // scrollOffset is the page that BannerTimerTask last chose.
                    recyclerView.smoothScrollToPosition(billboardFragment.scrollOffset);
                    return;
                }
                return;
        }
    }
}
