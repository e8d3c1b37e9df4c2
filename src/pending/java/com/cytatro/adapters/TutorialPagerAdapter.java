/*
 * Supplies the pages of a tutorial pager for one tutorial type fixed at construction. MAIN pages
 * through the five billboard tutorials in array order, and MOVIE_FAV_AVAILABILITY through the two
 * movie-detail tutorials. Any other type gets a single page showing that type itself. Each page is
 * a TutorialDialog built by newInstance.
 */
package com.cytatro.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialDialog;

public class TutorialPagerAdapter extends FragmentStatePagerAdapter{
    private static final int TUTORIAL_ONE_PAGE = 1;
    private static final int TUTORIAL_TWO_PAGES = 2;
    private static final int TUTORIAL_INIT_COUNT = 5;

    /**
     * Page order for MAIN; its length must equal TUTORIAL_INIT_COUNT, or getItem would index past
     * the end.
     */
    private static final BaseDialogFragment.TutorialTypes[] tutorialsBillboard = {
        BaseDialogFragment.TutorialTypes.MENU,
        BaseDialogFragment.TutorialTypes.LOCATION,
        BaseDialogFragment.TutorialTypes.NOW,
        BaseDialogFragment.TutorialTypes.LONG_PRESS,
        BaseDialogFragment.TutorialTypes.IE,
    };
    /**
     * Page order for MOVIE_FAV_AVAILABILITY, matching the two pages getCount reports for it.
     */
    private static final BaseDialogFragment.TutorialTypes[] tutorialsMovieDetail = {
            BaseDialogFragment.TutorialTypes.MOVIE_FAV,
            BaseDialogFragment.TutorialTypes.AVAILABILITY};

    private BaseDialogFragment.TutorialTypes tutorialType;
    public TutorialPagerAdapter(FragmentManager fm, BaseDialogFragment.TutorialTypes tutorialType){
        super(fm);
        this.tutorialType = tutorialType;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes an array only for the two multi-page types. Every other type has
        // one page, so position is ignored and the dialog is built for tutorialType itself.
        switch (tutorialType){
            case MAIN:
                return TutorialDialog.newInstance(tutorialsBillboard[position]);
            case MOVIE_FAV_AVAILABILITY:
                return TutorialDialog.newInstance(tutorialsMovieDetail[position]);
            default:
                return TutorialDialog.newInstance(tutorialType);
        }
    }

    @Override
    public int getCount() {
        // Each single-page case returns the same value as default, so a new single-page type needs
        // no case here.
        switch (tutorialType){
            case MAIN: return TUTORIAL_INIT_COUNT;
            case MOVIE_FAV_AVAILABILITY: return TUTORIAL_TWO_PAGES;
            case MOVIE_SEEN: return TUTORIAL_ONE_PAGE;
            case MOVIE_FAV: return TUTORIAL_ONE_PAGE;
            case NOW_SETTINGS: return TUTORIAL_ONE_PAGE;
            case AVAILABILITY: return TUTORIAL_ONE_PAGE;
            default:return TUTORIAL_ONE_PAGE;
        }
    }
}
