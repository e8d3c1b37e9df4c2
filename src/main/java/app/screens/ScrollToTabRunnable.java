/*
 * Runnable that smooth-scrolls the profile screen's section RecyclerView to the position of a
 * HomeSection. Both kinds run identical code.
 */
package app.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.models.HomeSection;
import com.cytatro.databinding.FragmentProfileBinding;

public final class ScrollToTabRunnable implements Runnable {
    public final int kind;
    public final ProfileFragment fragment;
    public final HomeSection tab;

    public ScrollToTabRunnable(ProfileFragment profileFragment, HomeSection homeSection, int i) {
        this.kind = i;
        this.fragment = profileFragment;
        this.tab = homeSection;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentProfileBinding nowSettingsBinding = this.fragment.binding;
                // A null binding or recycler ends the run without scrolling, so a run that fires
                // after the view is gone does nothing.
                if (nowSettingsBinding != null) {
                    RecyclerView recyclerView = nowSettingsBinding.recyclerProfileSections;
                    if (recyclerView != null) {
                        // The enum ordinal is used as the list position, so the target is correct
                        // only when the list holds the sections in declaration order. For example,
                        // the second constant scrolls to position 1.
                        recyclerView.smoothScrollToPosition(this.tab.ordinal());
                        return;
                    }
                    return;
                }
                return;
            default:
                FragmentProfileBinding nowSettingsBinding2 = this.fragment.binding;
                if (nowSettingsBinding2 != null) {
                    RecyclerView recyclerView2 = nowSettingsBinding2.recyclerProfileSections;
                    if (recyclerView2 != null) {
                        recyclerView2.smoothScrollToPosition(this.tab.ordinal());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
