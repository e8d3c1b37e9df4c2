/*
 * Shows the Filter list passed through newInstance in a RecyclerView, with a FilterRecyclerAdapter
 * built from the context, the list, the filter interface, this fragment and the cinema flag.
 * onCreate reads the list and flag from the arguments, onCreateView prepares the recycler, and
 * onViewCreated attaches the adapter and schedules a one-time layout check. refreshFilterSelected
 * marks as selected the list items whose type matches the chosen filter. As in the other panels,
 * blur is shown on resume, and on pause it is hidden and the fragment is removed through a
 * fragment transaction.
 */
package com.cytatro.fragments_refactor.filters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cytatro.R;
import com.cytatro.adapters.FilterRecyclerAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Filter;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FiltersFragment extends BaseFragment {

    public enum FilterSelect {X4D, _3D, PLATINUM, PREMIUM, ARTE, XTREMO, ALL, SEARCH, RELEASE, ALT, ALT_SPORT, CINEMA, ESPAÑOL, INGLES, OTRO, PREMIERE, PREVENTA, NFL, FEST, DOLBY}

    private static final String TYPES = "types";
    private static final String IS_CINEMA_FILTER = "is_cinema_filter";
    public FilterSelect mSelectedFilter = FilterSelect.ALL;
    private View mView;
    public FilterInterface mFilterInterface;
    private FilterRecyclerAdapter mFilterAdapter;
    private RecyclerView mFilterRecycler;
    public BlurrInterface mBlurInterface;
    private LinearLayout contentFilter;
    private ScrollView scrollContainer;
    /**
     * Set on the first layout pass to the measured height of the button bar; it stays 0 until
     * then.
     */
    private int contentButtonsHeight;
    /**
     * Height left for the scrolling filter content, computed as the root height minus the button
     * bar.
     */
    int heightScroll = 0;
    private List<Filter> mFilter = new ArrayList();
    private Boolean isCinemaFilter = false;

    public FiltersFragment() {

    }

    /**
     * The list goes into the arguments as a Serializable, so its Filter elements must be
     * serializable when the arguments are saved; a null isCinemaFilter throws on unboxing in
     * putBoolean.
     */
    public static FiltersFragment newInstance(ArrayList<Filter> filters, Boolean isCinemaFilter) {
        FiltersFragment fragment = new FiltersFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPES, filters);
        args.putBoolean(IS_CINEMA_FILTER, isCinemaFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments (the bare constructor), mFilter stays the empty list and
        // isCinemaFilter stays false.
        if (getArguments() != null) {
            mFilter = (ArrayList<Filter>) getArguments().getSerializable(TYPES);
            isCinemaFilter = getArguments().getBoolean(IS_CINEMA_FILTER, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mView = inflater.inflate(R.layout.filters_fragment, container, false);
        contentFilter = (LinearLayout) mView.findViewById(R.id.linear_container_filters);
        scrollContainer = (ScrollView) mView.findViewById(R.id.scroll_content);
        mFilterRecycler = (RecyclerView) mView.findViewById(R.id.lv_filter);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout of itself.
        mFilterRecycler.setHasFixedSize(true);
        mFilterRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mView;
    }

    /**
     * Needs mFilterRecycler from onCreateView and mFilterInterface set by the caller, which is why
     * it is only called from onViewCreated.
     */
    private void setFilterAdapter() {
        mFilterAdapter = new FilterRecyclerAdapter(
                mContext,
                mFilter,
                mFilterInterface,
                this,
                isCinemaFilter
        );
        mFilterRecycler.setAdapter(mFilterAdapter);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.findViewById(R.id.img_close_filters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterInterface.setFilterStatus(false);
                removeFragment(FiltersFragment.this);
            }
        });
        setFilterAdapter();
        showListContinue();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBlurInterface != null) {
            mBlurInterface.showBlurryBackground();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBlurInterface != null) {
            mBlurInterface.hideBlurryBackground();
        }
        this.getBaseActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Runs once after the first layout. Example: root 600 px and button bar 100 px give
     * heightScroll 500; a 650 px filter container shows the list_continue hint, and a 480 px one
     * hides it.
     */
    private void showListContinue() {
        mView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        contentButtonsHeight = mView.findViewById(R.id.content_buttons).getMeasuredHeight();
                        heightScroll = mView.getHeight() - contentButtonsHeight;

                        int heightContentFilter = contentFilter.getMeasuredHeight();

                        if (heightContentFilter > heightScroll) {
                            mView.findViewById(R.id.list_continue).setVisibility(View.VISIBLE);
                        } else {
                            mView.findViewById(R.id.list_continue).setVisibility(View.GONE);
                        }

                        // Removing the listener here stops the check from repeating on every later
                        // layout pass.
                        mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        contentFilter.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current list under the same key used for the arguments, including any
        // selection flags set by refreshFilterSelected.
        outState.putSerializable(TYPES, (Serializable) mFilter);
    }

    /**
     * Example: items of types A, B, C with B chosen leave B selected and A and C cleared. Every
     * item whose type equals the chosen one is selected, so duplicate types are all marked, and
     * each item's getType must be non-null for equals.
     */
    public void refreshFilterSelected(Filter filterSelected) {
        for (Filter f : mFilter) {
            if(f.getType().equals(filterSelected.getType())) {
                f.setSelected(true);
                continue;
            }
            f.setSelected(false);
        }
    }
}
