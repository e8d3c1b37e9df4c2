/*
 * Supplies the pages of a movie screen to a ViewPager. Built for a cinema, it has two pages:
 * SessionForMovieByCinemaFragment, then movie details. Otherwise it has three:
 * MovieSessionsFragment with false, MovieSessionsFragment with true, then details. It records each
 * fragment's tag as the pager instantiates it, so getFragment can later fetch the live fragment at
 * a position from the FragmentManager.
 */
package com.cytatro.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cytatro.beans.Movie;
import com.cytatro.fragments_refactor.MovieDetailFragment;
import com.cytatro.fragments_refactor.MovieSessionsFragment;
import com.cytatro.fragments_refactor.SessionForMovieByCinemaFragment;

import java.util.HashMap;
import java.util.Map;

public class MoviePagerContentAdapter extends FragmentPagerAdapter {

    private static final int COUNT_FRAGMENTS = 3;
    private static final int COUNT_FRAGMENTS_FOR_CINEMA = 2;

    private Movie mMovie;
    private Map<Integer, String> mFragmentTags;
    private FragmentManager mFragmentManager;
    /**
     * Set only by the constructor. It decides both the position-to-fragment mapping in getItem and
     * the page count.
     */
    private boolean forCinema = false;

    public MoviePagerContentAdapter(FragmentManager fm, Movie movie) {
        super(fm);
        mFragmentManager = fm;
        mMovie = movie;
        mFragmentTags = new HashMap<>();
    }

    public MoviePagerContentAdapter(FragmentManager fm, boolean isForCinema, Movie movie) {
        super(fm);
        mFragmentManager = fm;
        forCinema = isForCinema;
        mMovie = movie;
        mFragmentTags = new HashMap<>();
    }


    @Override
    public Fragment getItem(int position) {

        Fragment page = null;
        if (forCinema) {
            switch (position) {
                case 0:
                    page = SessionForMovieByCinemaFragment.newInstance();
                    break;
                case 1:
                    page = MovieDetailFragment.newInstance(mMovie);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    page = MovieSessionsFragment.newInstance(false);
                    break;
                case 1:
                    page=MovieSessionsFragment.newInstance(true);
                    break;
                case 2:
                    page = MovieDetailFragment.newInstance(mMovie);
                    break;
            }
        }

        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass may return a fragment the FragmentManager already holds instead of a new
        // getItem result, so the tag is read from whatever comes back.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            mFragmentTags.put(position, tag);
        }
        return obj;
    }

    @Override
    public int getCount() {
        return forCinema ? COUNT_FRAGMENTS_FOR_CINEMA : COUNT_FRAGMENTS;
    }

    /**
     * Returns null for a position the pager has not instantiated yet. Otherwise it returns
     * whatever the FragmentManager finds under the recorded tag.
     */
    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        if (tag == null) {
            return null;
        }
        return mFragmentManager.findFragmentByTag(tag);
    }
}
