package app.screens;

import android.os.Bundle;

import app.ui4.FeaturedMoviesAdapter;
import app.cinema.ui.CinemaHomeFragment;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.models.TutorialAreaKind;
import app.billing.FragmentNavigation;
import sa.Tutorial;
import androidx.lifecycle.MutableLiveData;
import app.tutorial.BaseTutorialFragment;
import app.ui.util.TransitionType;
import app.viewmodel2.CardDetailViewModel;
import com.cytatro.R;

/**
 * Function0<Object> with two kinds. Kind 0 publishes the tutorial section list, shows the tutorial screen
 * and returns Unit. Any other kind builds a FeaturedMoviesAdapter.
 */
public final class HomeFactory implements Function0<Object> {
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
                // Unit is still returned.
                CinemaHomeFragment cinemaHomeFragment = billboardFragment.popupCoordinator;
                if (cinemaHomeFragment != null) {
                    BillboardFragment billboardFragment2 = cinemaHomeFragment.b;
                    if (billboardFragment2 != null) {
                        CardDetailViewModel cardDetailViewModel = cinemaHomeFragment.sectionsAdapter;
                        if (cardDetailViewModel != null) {
                            MutableLiveData<Object> sectionsData = cardDetailViewModel.card;
                            // The section list is published only when sectionsAdapter and its card
                            // holder both exist. The tutorial is shown even when they don't.
                            if (sectionsData != null) {
                                Tutorial sectionItem = new Tutorial(TutorialAreaKind.HOME, billboardFragment2);
                                Tutorial sectionItem2 = new Tutorial(TutorialAreaKind.NAVIGATION, billboardFragment2);
                                Tutorial sectionItem3 = new Tutorial(TutorialAreaKind.LIST_VIEW, billboardFragment2);
                                // LIST_VIEW gets 20 on every side and SEARCH gets 30. The other
                                // four sections keep Tutorial's defaults.
                                sectionItem3.setLeft(20);
                                sectionItem3.setTop(20);
                                sectionItem3.setRight(20);
                                sectionItem3.setBottom(20);
                                Tutorial sectionItem4 = new Tutorial(TutorialAreaKind.SEARCH, billboardFragment2);
                                sectionItem4.setLeft(30);
                                sectionItem4.setTop(30);
                                sectionItem4.setRight(30);
                                sectionItem4.setBottom(30);
                                // Order of the pages: HOME, NAVIGATION, LIST_VIEW, SEARCH,
                                // MENU, IE.
                                sectionsData.setValue(CollectionsKt.listOf(new Tutorial[]{sectionItem, sectionItem2, sectionItem3, sectionItem4, new Tutorial(TutorialAreaKind.MENU, billboardFragment2), new Tutorial(TutorialAreaKind.IE, billboardFragment2)}));
                            }
                        }
                        androidx.fragment.app.FragmentManager fragmentManager = billboardFragment2.getParentFragmentManager();
                        BaseTutorialFragment baseTutorialFragment = new BaseTutorialFragment();
                        Bundle bundle = new Bundle();
                        // The tutorial type travels as the literal "HOME" under this key.
                        bundle.putString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE", "HOME");
                        baseTutorialFragment.setArguments(bundle);
                        // Shown in base_container_fullscreen with a right-to-left transition.
                        FragmentNavigation.showFragment(fragmentManager, baseTutorialFragment, R.id.base_container_fullscreen, TransitionType.RIGHT_TO_LEFT, false);
                    }
                }
                return Unit.INSTANCE;
            default:
                // ActionHandler kinds 0, 1 and 2 on the same fragment, in that argument
                // order.
                return new FeaturedMoviesAdapter(new ActionHandler(billboardFragment, 0), new ActionHandler(billboardFragment, 1), new ActionHandler(billboardFragment, 2));
        }
    }
}
