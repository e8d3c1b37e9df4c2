/*
 * Supplies the three pages of a cinema screen to a pager: billboard, sessions and detail
 * fragments, each created fresh through its newInstance factory.
 */
package com.cytatro.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cytatro.fragments_refactor.CinemaBillboardFragment;
import com.cytatro.fragments_refactor.CinemaDetailFragment;
import com.cytatro.fragments_refactor.SessionsCinemaFragment;

public class CinemaPagerContentAdapter extends FragmentStatePagerAdapter {

    private static final int COUNT_FRAGMENTS = 3;

    public CinemaPagerContentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 fall through the switch and return null. getCount keeps the
        // pager within that range.
        Fragment page = null;
        switch (position) {
            case 0:
                page = CinemaBillboardFragment.newInstance();
                break;
            case 1:
                page = SessionsCinemaFragment.newInstance();
                break;
            case 2:
                page = CinemaDetailFragment.newInstance();
                break;
        }
        return page;
    }

    @Override
    public int getCount() {
        return COUNT_FRAGMENTS;
    }
}
