/*
 * Builds the version filter panel of the movie detail screen by grouping the session's movie
 * versions by language and adding one MovieVersionView section per language. The host must be a
 * MovieDetailActivity: its non-empty filterBillboard selects the area-filtered version list, and
 * the show-all button rebuilds the list unfiltered and clears that field. A one-time layout pass
 * measures heights to decide whether the list_continue hint shows, and a scroll listener then
 * hides the hint once the content is scrolled to its end. Blur is shown on resume and hidden on
 * pause, pausing removes the fragment, and the scroll listener is detached in onDestroyView.
 */
package com.cytatro.fragments_refactor.filters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cytatro.R;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Version;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.views.MovieVersionView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FiltersMovieSessionsFragment extends BaseFragment {
    private View mView;
    public FilterInterface mFilterInterface;
    public BlurrInterface mBlurInterface;
    public List<Movie> versionByCinema;
    public Version currentVersion;
    private LinearLayout mContenVersionsByLanguaje;
    private LinearLayout contentFilter;
    private ScrollView scrollContainer;
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;
    private int contentButtonsHeight;
    private MovieDetailActivity movieDetailActivity;
    public String currentVersionString;
    /**
     * Filled by the first layout pass; while it or contentButtonsHeight is 0, scroll events leave
     * the hint alone.
     */
    int heightScroll = 0;
    /**
     * Lets the first scroll callback pass without touching the hint; the listener flips it to
     * false on that first call.
     */
    boolean firsTime = true;
    int heightContentFilter = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        movieDetailActivity = (MovieDetailActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mView = inflater.inflate(R.layout.filter_session_fragment, container, false);
        mContenVersionsByLanguaje = (LinearLayout) mView.findViewById(R.id.content_versions);
        contentFilter = (LinearLayout) mView.findViewById(R.id.linear_container_filters);
        scrollContainer = (ScrollView) mView.findViewById(R.id.scroll_content);
        // The filtered list is used only when filterBillboard is non-null and non-empty; this
        // needs the container found above and the activity from onAttach.
        createListFilters(movieDetailActivity.filterBillboard != null && !movieDetailActivity.filterBillboard.equals(""));
        showListContinue();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.findViewById(R.id.img_close_filters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterInterface.setFilterStatus(false);
                onBackPressed();
            }
        });

        mView.findViewById(R.id.show_all_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createListFilters(false);
                // Clearing the field means a later rebuild in onCreateView also takes the
                // unfiltered path.
                movieDetailActivity.filterBillboard = "";
                mView.findViewById(R.id.show_all_version).setVisibility(View.GONE);
            }
        });

        mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                int scrollY = scrollContainer.getScrollY();

                // Both heights are 0 until showListContinue has measured, and comparing before
                // then would always hide or show the hint wrongly.
                if(!(heightScroll == 0 || contentButtonsHeight == 0)) {
                    if(!firsTime) {
                        // Example: filter content 900 px and visible height 500 px hide the hint
                        // once scrollY reaches 400, and show it again below that.
                        if(scrollY >= heightContentFilter-heightScroll) {
                            mView.findViewById(R.id.list_continue).setVisibility(View.GONE);
                        } else {
                            mView.findViewById(R.id.list_continue).setVisibility(View.VISIBLE);
                        }
                    }
                }

                if(firsTime) {
                    firsTime = !firsTime;
                }
            }
        };
        scrollContainer.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBlurInterface != null) {
            mBlurInterface.showBlurryBackground();
        }
    }

    private void showListContinue() {
        mView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        contentButtonsHeight = mView.findViewById(R.id.content_buttons).getMeasuredHeight();
                        heightScroll = mView.getHeight() - contentButtonsHeight;

                        heightContentFilter = contentFilter.getMeasuredHeight();

                        if (heightContentFilter > heightScroll) {
                            mView.findViewById(R.id.list_continue).setVisibility(View.VISIBLE);
                        } else {
                            mView.findViewById(R.id.list_continue).setVisibility(View.GONE);
                        }

                        mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        contentFilter.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
        );
    }


    private void createListFilters(boolean versionsFiltered) {
        // Clearing first makes a repeated call, such as the one from show all, replace the
        // sections instead of appending a second copy.
        mContenVersionsByLanguaje.removeAllViews();
        List<Version> versions;

        if (versionsFiltered) {
            versions = movieDetailActivity.getSession().getMovieVersionsByAreaFiltered();
        } else {
            versions = movieDetailActivity.getSession().getMovieVersionsNotFiltered();
        }

        HashMap<String, List<Version>> versionListByLanguage = movieDetailActivity.getSession()
                .prepareVersionByLanguage(versions);
        // HashMap gives no iteration order, so the language sections may appear in any order.
        for (Iterator<Map.Entry<String, List<Version>>> it = versionListByLanguage.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, List<Version>> item = it.next();
            View contentByLanguage = MovieVersionView.getContentLanguageVersion(mContext, String.valueOf(item.getKey()),
                    item.getValue(), currentVersion, mFilterInterface);
            mContenVersionsByLanguaje.addView(contentByLanguage);
        }

        // The show-all button is only offered on the filtered path while a billboard filter is
        // set.
        if (versionsFiltered && movieDetailActivity.filterBillboard != null  && !movieDetailActivity.filterBillboard.equals("")) {
            // Equal sizes are taken to mean the area filter hid nothing, so the button stays
            // hidden.
            if(movieDetailActivity.getSession().getMovieVersionsNotFiltered().size() != movieDetailActivity.getSession().getMovieVersionsByAreaFiltered().size()) {
                mView.findViewById(R.id.show_all_version).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBlurInterface != null) {
            mBlurInterface.hideBlurryBackground();
        }
        // Removal on every pause means the panel is rebuilt from scratch each time it is reopened.
        this.getBaseActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed before super.onDestroyView, and only while the observer
        // is alive, since a dead ViewTreeObserver throws IllegalStateException on use.
        ViewTreeObserver observer = scrollContainer.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(mScrollListener);
        }
        super.onDestroyView();
    }
}
