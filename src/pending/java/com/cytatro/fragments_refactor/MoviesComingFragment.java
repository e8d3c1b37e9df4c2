/*
 * Lists upcoming movie releases. Each resume shows the loading view and requests the full list
 * through MoviesComingManager, whose results come back to onDataComingSuccess or onError. Movies
 * released on or before today are dropped. The adapter is created on the first result and reused
 * afterwards, and that first creation may also show the movie schedule tutorial once.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.adapters.MoviesComingAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.Movie;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.MoviesComingManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoviesComingFragment extends BaseFragment implements MoviesComingManager.MoviesComingManagerInterface {

    private MoviesComingAdapter mMoviesAdapter;
    private ListView mListView;
    /**
     * Holds the last filtered list, replaced on each successful response.
     */
    private List<Movie> moviesComing = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Enables option menu callbacks, so onPrepareOptionsMenu can clear the action bar icons
        // for this section.
        setHasOptionsMenu(true);
        View mView = inflater.inflate(R.layout.list_general_view, container, false);
        mListView = (ListView) mView.findViewById(R.id.list_general);
        // Screen and content tracking run each time the view is created.
        AnalyticsManager.getIntance(mContext).sendScreen("PROXIMOS_ESTRENOS");
        FacebookTracker.trackViewedContent("PROXIMOS_ESTRENOS");
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again on every resume, not only when the view is first created.
        loadMoviesComing();
        setTitleSection( getString(R.string.coming) );
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    /**
     * ***************************************
     * API service call *
     * *************************************
     */
    @Override
    public void onDataComingSuccess(List<Movie> movies) {
        dismissLoadingView();
        // A null or empty response leaves the shown list unchanged.
        if (movies != null && !movies.isEmpty()) {
            moviesComing = filterMoviesComing(movies);
            showMoviesComing(moviesComing);
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * ***************************************
     * Setup UI *
     * *************************************
     */
    public void loadMoviesComing() {
        showLoadingView();
        new MoviesComingManager(mContext, this, true).executeFullRequest();

    }

    private void showMoviesComing(List<Movie> moviesToShow) {
        if (mMoviesAdapter != null) {
            mMoviesAdapter.setElements(moviesToShow);
        } else {
            mMoviesAdapter = new MoviesComingAdapter(mContext, moviesToShow, this);
            mListView.setAdapter(mMoviesAdapter);

            // The tutorial appears only if it was not shown before, the fragment is attached and
            // the app's activity is visible.
            if (!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MOVIE_SCHEDULE) && isAdded() && CytatroApplication.isActivityVisible()) {
                TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.MOVIE_SCHEDULE).show(getFragmentManager(), "tutorial");
            }
        }
    }

    /******************************************
     * Handle Responses and Events*
     ******************************************/
    private List<Movie> filterMoviesComing(List<Movie> moviesToFilter) {
        List<Movie> movies = new ArrayList<>();
        Date today = Utils.getCurrentDate();
        // Without a current date the list is returned unfiltered. The check is strictly after, so
        // a movie released today is dropped.
        if (today != null) {
            for (Movie m : moviesToFilter) {
                if (Utils.stringToDate(m.getRelease()).after(today)) {
                    movies.add(m);
                }
            }
            return movies;
        } else {
            return moviesToFilter;
        }
    }

    /******************************************
     * Utils*
     ******************************************/
    public View getFirstViewItemAdapter() {
        // The first visible row, or null when there is no list view or no rows.
        return mListView != null ? mListView.getChildAt(0) : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
