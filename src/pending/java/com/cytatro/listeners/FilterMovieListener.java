/*
 * Applies a filter choice picked in a filter fragment. On click it removes that fragment and saves
 * the chosen string in DataManager, under the movie filter or the cinema filter. It then tells the
 * FilterInterface to close the filter, show the selected object and run the filter with the
 * string. mFragment must be a BaseFragment.
 */
package com.cytatro.listeners;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cytatro.DataManager;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.interfaces.FilterInterface;

public class FilterMovieListener implements View.OnClickListener {

    private FilterInterface filterInterface;
    private String filterString;
    private Object filterSelect;
    private Fragment mFragment;
    private Boolean isCinemaFilter;

    public FilterMovieListener(FilterInterface filterInterfce, String filterSelected, Object selected, Fragment fragment, Boolean isCinemaFilter) {
        filterInterface = filterInterfce;
        filterString = filterSelected;
        mFragment = fragment;
        filterSelect = selected;
        this.isCinemaFilter=isCinemaFilter;
    }

    @Override
    public void onClick(View v) {
        ((BaseFragment) mFragment).removeFragment(mFragment);
        // isCinemaFilter is a Boolean, so a null value throws when it is unboxed here. False
        // stores the movie filter and true stores the cinema filter.
        if(!isCinemaFilter) DataManager.getInstance(((BaseFragment) mFragment).mContext).setFilterSelected(filterString);
        else DataManager.getInstance(((BaseFragment) mFragment).mContext).setCinemaFilterSelected(filterString);
        // These three calls run in order after the selection is saved, so filterAction can read
        // the stored value.
        filterInterface.setFilterStatus(false);
        filterInterface.changeView(filterSelect);
        filterInterface.filterAction(filterString);
    }
}
