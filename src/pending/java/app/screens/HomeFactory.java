package app.screens;

import android.os.Bundle;

import app.ui4.FeaturedMoviesAdapter;
import app.cinema.ui.CinemaHomeFragment;
import app.collections.ListUtils;
import app.core.UnitResult;
import app.functions.Supplier;
import app.models.TutorialAreaKind;
import app.models.TutorialType;
import app.billing.FragmentNavigation;
import app.sections.SectionItem;
import app.tutorial.BaseTutorialFragment;
import app.ui.util.TransitionType;
import app.viewmodel2.CardDetailViewModel;
import com.cytatro.R;

/**
 * Supplier with two kinds. Kind 0 publishes the tutorial section list, shows the tutorial screen
 * and returns UnitResult. Any other kind builds a FeaturedMoviesAdapter.
 */
public final class HomeFactory implements Supplier {
    public final int kind;
    public final BillboardFragment fragment;

    public HomeFactory(BillboardFragment billboardFragment, int i) {
        this.kind = i;
        this.fragment = billboardFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BillboardFragment billboardFragment = this.fragment;
        switch (i) {
            case 0:
                // Needs popupCoordinator and its owner. Without either nothing happens, and
                // UnitResult is still returned.
                CinemaHomeFragment cinemaHomeFragment = billboardFragment.popupCoordinator;
                if (cinemaHomeFragment != null) {
                    BillboardFragment billboardFragment2 = (BillboardFragment) cinemaHomeFragment.owner;
                    if (billboardFragment2 != null) {
                        CardDetailViewModel cardDetailViewModel = cinemaHomeFragment.sectionsAdapter;
                        if (cardDetailViewModel != null) {
                            androidx.lifecycle.p0_2 sectionsData = cardDetailViewModel.card;
                            // The section list is published only when sectionsAdapter and its card
                            // holder both exist. The tutorial is shown even when they don't.
                            if (sectionsData != null) {
                                SectionItem sectionItem = new SectionItem(TutorialAreaKind.HOME, billboardFragment2);
                                SectionItem sectionItem2 = new SectionItem(TutorialAreaKind.NAVIGATION, billboardFragment2);
                                SectionItem sectionItem3 = new SectionItem(TutorialAreaKind.LIST_VIEW, billboardFragment2);
                                // LIST_VIEW gets 20 on every side and SEARCH gets 30. The other
                                // four sections keep SectionItem's defaults.
                                sectionItem3.marginStart = 20;
                                sectionItem3.marginTop = 20;
                                sectionItem3.marginEnd = 20;
                                sectionItem3.marginBottom = 20;
                                SectionItem sectionItem4 = new SectionItem(TutorialAreaKind.SEARCH, billboardFragment2);
                                sectionItem4.marginStart = 30;
                                sectionItem4.marginTop = 30;
                                sectionItem4.marginEnd = 30;
                                sectionItem4.marginBottom = 30;
                                // Order pushed through k: HOME, NAVIGATION, LIST_VIEW, SEARCH,
                                // MENU, IE.
                                sectionsData.k(ListUtils.listOf(new SectionItem[]{sectionItem, sectionItem2, sectionItem3, sectionItem4, new SectionItem(TutorialAreaKind.MENU, billboardFragment2), new SectionItem(TutorialAreaKind.IE, billboardFragment2)}));
                            }
                        }
                        androidx.fragment.app.FragmentManager fragmentManager = billboardFragment2.getParentFragmentManager();
                        TutorialType tutorialType = TutorialType.HOME;
                        BaseTutorialFragment baseTutorialFragment = new BaseTutorialFragment();
                        Bundle bundle = new Bundle();
                        // The tutorial type travels as the literal "HOME" under this key. The
                        // tutorialType local is not what is sent.
                        bundle.putString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE", "HOME");
                        baseTutorialFragment.x0(bundle);
                        // Shown in base_container_fullscreen with a right-to-left transition.
                        FragmentNavigation.showFragment(fragmentManager, baseTutorialFragment, R.id.base_container_fullscreen, TransitionType.RIGHT_TO_LEFT, false);
                    }
                }
                return UnitResult.INSTANCE;
            default:
                // FeaturedActionHandler kinds 0, 1 and 2 on the same fragment, in that argument
                // order.
                return new FeaturedMoviesAdapter(new FeaturedActionHandler(billboardFragment, 0), new FeaturedActionHandler(billboardFragment, 1), new FeaturedActionHandler(billboardFragment, 2));
        }
    }
}
