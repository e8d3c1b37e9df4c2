/*
 * Shows the movies playing at one cinema. The list comes from the session shared by the host
 * activity, and when that session has no list yet it is fetched once through CinemaSessionsManager
 * and stored back. The filter menu item adds a FiltersFragment on top of the list. That panel
 * reports back through the blur and filter callbacks, which narrow the cached list by movie type
 * and either rebuild the adapter or show a not-found panel. A row can open a MovieDialog preview,
 * after which a shared touch listener turns the finger's release point into dismiss, open-detail
 * or favorite. The host must be a CinemaActivity that also implements CinemaBillboardActions.
 */
package com.cytatro.fragments_refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.activities_refactor.CinemaActivitySession;
import com.cytatro.activities_refactor.MovieForCinemaActivity;
import com.cytatro.adapters.BillboardListAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.dialogs.MovieDialog;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.services.manager.CinemaSessionsManager;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CinemaBillboardFragment extends BaseFragment implements CinemaSessionsManager.SessionsManagerInterface, FilterInterface, BlurrInterface, BillboardListAdapter.BillboardListAdapterActions, MoviesFavoritesManager.MoviesFavoritesManagerInterface {

    /**
     * Implemented by the host activity; it supplies the shared cinema session and shows or hides
     * the blurred background behind the filter panel.
     */
    public interface CinemaBillboardActions {
        CinemaActivitySession getSession();

        void showBlurBackground();

        void hideBlurBackground();
    }

    private CinemaActivity mActivity;
    private CinemaActivitySession mSession;
    /**
     * Distinct movie types, taken from the full session list, from which the filter options are
     * built.
     */
    private List<String> types;

    private CinemaBillboardActions mActivityListener;

    private View mView;
    private ListView mListViewMovies;
    private RelativeLayout mNotFoundContainer;

    /**
     * Filter shown in the activity's filter bar; it is written again on every resume so the bar
     * matches after returning to this screen.
     */
    private FiltersFragment.FilterSelect mCurrentFilter = FiltersFragment.FilterSelect.ALL;
    /**
     * True while the filter panel is showing; it decides whether the filter menu item opens the
     * panel or acts as back.
     */
    public boolean filterViewIsOpen = false;

    private MovieDialog mMovieDialog;

    public static CinemaBillboardFragment newInstance() {
        return new CinemaBillboardFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host must implement CinemaBillboardActions or this cast throws; onAttach has already
        // run, so the activity is available here.
        mActivityListener = (CinemaBillboardActions) getActivity();
        // Resets the cinema filter selection kept in DataManager each time the fragment is
        // created.
        DataManager.getInstance(mContext).setCinemaFilterSelected("");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CinemaActivity; this reference is used to update the filter bar text.
        mActivity = (CinemaActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.list_general_view, container, false);
        mListViewMovies = (ListView) mView.findViewById(R.id.list_general);
        mNotFoundContainer = (RelativeLayout) mView.findViewById(R.id.not_found_container);
        mView.setPadding(0, 0, 0, 0);

        mSession = mActivityListener.getSession();

        // A null list means the sessions were never fetched; a list kept in the session is reused
        // so recreating the view makes no new request.
        if (mSession.getSessionList() == null) {
            getSessionsForCinema();
        } else {
            fillDataSessions(mSession.getSessionList());
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The not-found button resets the filter to ALL and refills the list with every cached
        // movie.
        mView.findViewById(R.id.not_found_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(FiltersFragment.FilterSelect.ALL);
                filterAction("all");
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.changeFilterBarText(mCurrentFilter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu before the superclass adds its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // While the panel is open the same item closes it through the back handling instead of
            // adding a second panel.
            if (filterViewIsOpen) {
                onBackPressed();
            } else {
                showFilterFragment();
            }
        }

        // The superclass result is returned even when the filter item was handled here.
        return super.onOptionsItemSelected(item);
    }

    private void getSessionsForCinema() {
        showLoadingView();

        // The response arrives later in onDataSuccess or onError, and both dismiss the loading
        // view shown above.
        new CinemaSessionsManager(mContext, this, mSession.getCinema().getCinemaId()).executeAPIRequest();
    }

    private void showFilterFragment() {
        AnalyticsManager.getIntance(mContext).filterForCinemaTracker();

        FiltersFragment filtersFragment = FiltersFragment.newInstance(Utils.createFilterList(types, mContext, true), true);
        filtersFragment.mBlurInterface = this;
        filtersFragment.mFilterInterface = this;
        filtersFragment.mSelectedFilter = mCurrentFilter;

        // Committing only while added avoids using a fragment manager this fragment is no longer
        // attached to.
        if (isAdded()) {
            // The panel is added, not replaced, into container_filter so the movie list stays
            // underneath; it slides in from the bottom.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                    .add(R.id.container_filter, filtersFragment, "")
                    .commit();
        }
    }

    public void fillDataSessions(List<Movie> moviesToShow) {

        // Types are computed only the first time, so later calls with a filtered list do not
        // shrink the set of filter options.
        if (types == null) {
            types = Utils.getDistinctType(moviesToShow);
        }

        // A null or empty list leaves the previous adapter in place.
        if (moviesToShow != null && !moviesToShow.isEmpty()) {
            // A new adapter is built on each call, with the movies reordered by
            // Movie.orderMoviesByFeatured.
            BillboardListAdapter mBillboardAdapter = new BillboardListAdapter( Movie.orderMoviesByFeatured(moviesToShow), mContext, this);

            mListViewMovies.setAdapter(mBillboardAdapter);
        }

    }

    @Override
    public void openMovieDetail(Movie movie) {
        // The movie's sessions are copied onto the shared cinema before it is sent, so the detail
        // screen receives them inside the cinema extra.
        mSession.getCinema().sessions = movie.getSessions();

        Intent i = new Intent(mContext, MovieForCinemaActivity.class);
        i.putExtra("movie", movie);
        // The "cinema_id" extra carries the whole Cinema object, not just an id.
        i.putExtra("cinema_id", mSession.getCinema());
        ((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
    }

    @Override
    public void openMovieDialog(Movie movie, View view) {
        // The row's touch delegate is read before the dialog opens and handed to it.
        TouchDelegate td = view.getTouchDelegate();

        mSession.setMovieSelected(movie);
        // Both the list and the pressed row get the shared listener, so the gesture that started
        // on the row keeps reaching this fragment while the dialog is showing.
        mListViewMovies.setOnTouchListener(touchListener);
        view.setOnTouchListener(touchListener);
        mMovieDialog = MovieDialog.newInstance(movie);
        mMovieDialog.setToucableDelegate(td);
        mMovieDialog.show(getFragmentManager(), null);
    }

    @Override
    public void dismissMovieDialog() {
        if(null != mMovieDialog){
            mMovieDialog.dismiss();
        }
    }

    /**
     * Handles the gesture that continues after the preview opens: releasing the finger picks an
     * action from the dialog, a second finger lifting closes the dialog, and moving over an action
     * target gives haptic feedback.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener(){

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The event goes first to the view's own handling so normal touch behaviour still
            // runs; the listener then always reports the event as consumed.
            view.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if(mMovieDialog != null) {

                    // The dialog maps the raw screen position of the release to one of its
                    // actions.
                    MovieDialog.Actions action = mMovieDialog.validateCoordinates(event.getRawX(),event.getRawY());

                    switch (action) {
                        case NOTHING : {
                            dismissMovieDialog();
                            break;
                        } case OPEN_DETAIL : {

                            // Opening the detail waits 400 ms, and the dialog is dismissed inside
                            // the delayed task.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissMovieDialog();

                                    // The movie is read from the session when the task runs rather
                                    // than captured when it is posted.
                                    Movie movieSelected = mSession.getMovieSelected();

                                    if (movieSelected != null) {
                                        openMovieDetail(movieSelected);
                                    }

                                }
                            }, 400);

                            break;
                        } case FAV: {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissMovieDialog();
                                    putMovieFav();
                                }
                            }, 400);
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                // A second finger lifting closes the preview without choosing any action.
                dismissMovieDialog();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && mMovieDialog != null) {
                // Vibrates for 50 ms on every move event that lands on an action target, not just
                // once on entering it.
                if (mMovieDialog.validateCoordinates(event.getRawX(), event.getRawY()) != MovieDialog.Actions.NOTHING) {
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
            }
            return true;
        }
    };

    @Override
    public void showBlurryBackground() {
        // The flag and the blur change together so the menu item and onPause see the panel's real
        // state.
        filterViewIsOpen = true;
        mActivityListener.showBlurBackground();
    }

    @Override
    public void hideBlurryBackground() {
        filterViewIsOpen = false;
        mActivityListener.hideBlurBackground();
    }

    @Override
    public void filterAction(Object  filter) {

        // The not-found panel is hidden before the list is computed again.
        if( mNotFoundContainer.getVisibility() == View.VISIBLE ){
            dismissNotFoundView();
        }
        List<Movie> movies = new ArrayList<>();
        Boolean notFound = true;
        // The literal "all" shows the full cached list; any other filter keeps the movies whose
        // type list contains String.valueOf(filter).
        if(  filter != "all" ){
            // For example, filter "3D" with movies A {2D, 3D} and B {2D} keeps only A.
            for(Movie m : mSession.getSessionList()){
               boolean band = false;
                List<String> cTypes = m.getType();
                for( String s : cTypes ){
                    if( s.equals(String.valueOf(filter)) ){
                        band = true;
                    }
                }
                if( band ){
                    movies.add(m);
                    notFound = false;
                }
            }
            // With no match the not-found panel is shown and the adapter from before stays in the
            // list behind it.
            if( notFound ){
                showNotFoundView();
            }else{
                dismissNotFoundView();
                fillDataSessions(movies);
            }


        }else{
            fillDataSessions(mSession.getSessionList());
        }
    }


    private void showNotFoundView() {
        mNotFoundContainer.setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.not_found_text)).setText(getString(R.string.not_found_cinema));
        ((TextView) mView.findViewById(R.id.not_found_button)).setText(getString(R.string.continue_text));
    }

    private void dismissNotFoundView() {
        mNotFoundContainer.setVisibility(View.GONE);
    }

    @Override
    public void changeView(Object filter) {
        // The filter must be a FiltersFragment.FilterSelect or this cast throws.
        mCurrentFilter = (FiltersFragment.FilterSelect) filter;
        mActivity.changeFilterBarText(mCurrentFilter);
    }

    @Override
    public void setFilterStatus(boolean isOpen) {
        filterViewIsOpen = isOpen;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the blur and the flag are reset on pause; the filter fragment itself stays added.
        if (filterViewIsOpen) {
            hideBlurryBackground();
        }
    }


    @Override
    public void onDataSuccess(List<Movie> movies) {
        dismissLoadingView();

        // Types are recomputed from the fresh response, replacing any earlier set.
        types = Utils.getDistinctType(movies);

        // The list is stored in the activity's session only while attached; filterAction later
        // filters that stored list.
        if (movies != null && isAdded()) {
            ((CinemaBillboardActions) getActivity()).getSession().setSessionList(movies);
            fillDataSessions(movies);
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        // The error text from the manager is shown to the user as it is.
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataFavMovieSuccess(List<MovieFav> movies, MoviesFavoritesManager.ActionManager action) {

        // Actions other than ADD and DELETE show no message.
        if (action.equals(MoviesFavoritesManager.ActionManager.ADD)) {

            Toast.makeText( mContext , R.string.add_movies_fav, Toast.LENGTH_SHORT).show();

        } else if (action.equals(MoviesFavoritesManager.ActionManager.DELETE)) {

            Toast.makeText( mContext , R.string.remove_movies_fav, Toast.LENGTH_SHORT).show();

        }
    }


    //MOVIE FAV
    private void putMovieFav() {

        // The selected movie was stored in the session by openMovieDialog.
        Movie movie = mSession.getMovieSelected();

        MovieFav movieFav = new MovieFav();

        movieFav.setMovieId(movie.getMovieId());
        movieFav.setCover(movie.getCover());

        //user no null
        if (User.getCurentUser() != null) {
            // With a logged-in user the favorite goes to the API request; otherwise it goes to the
            // local database request.
            new MoviesFavoritesManager(mContext, this, movieFav).executeAPIRequest();
        } else {//user null
            new MoviesFavoritesManager(mContext, this, movieFav).executeDBRequest();
        }
    }

}
