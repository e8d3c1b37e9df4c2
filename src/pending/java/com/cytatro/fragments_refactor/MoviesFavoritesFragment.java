/*
 * Shows the user's favorite movies in a grid and handles the actions on them: marking a movie
 * seen, removing it and opening its detail. Each call chooses between a server request and a
 * local-database request, depending on whether `User.getCurentUser()` returns a user. The managers
 * report back through the interface methods this class implements. A GET result fills the grid and
 * may schedule the seen-movie tutorial. A DELETE result removes `movieSelected` from the session
 * list and redraws the grid, so `deleteMovieFavorite` must store that movie before it starts the
 * request.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.adapters.MoviesFavoritesAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.MovieManager;
import com.cytatro.services.manager.MovieSeenManager;
import com.cytatro.services.manager.MoviesFavoritesManager;

import java.util.List;

public class MoviesFavoritesFragment extends BaseFragment implements
                                                      MoviesFavoritesManager.MoviesFavoritesManagerInterface,
                                                      MoviesFavoritesAdapter.MoviesFavoritesAdapterInterface,
                                                      MovieSeenManager.MovieSeenManagerInterface,
                                                      MovieManager.MovieManagerInterface {

    private View mView;

    private GridView mGridMoviesFavs;

    private LinearLayout noFavsContainer;

    private MovieFav movieSelected;

    public MoviesFavoritesFragment() {
        // Starts as an empty `MovieFav` so the field is non-null before any delete has been
        // requested.
        movieSelected = new MovieFav();
    }

    /**
     * The empty bundle still makes `getArguments()` non-null for this fragment.
     */
    public static MoviesFavoritesFragment newInstance() {
        Bundle args = new Bundle();
        MoviesFavoritesFragment fragment = new MoviesFavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Passing false for attach lets the container add the view itself; `onCreateView` must
        // only return it.
        mView = inflater.inflate(R.layout.movies_favorites_fragment, container, false);

        noFavsContainer = ((LinearLayout)mView.findViewById(R.id.container_no_fav));
        mGridMoviesFavs = ((GridView)mView.findViewById(R.id.grid_movies_fav));

        // Needed so that `onPrepareOptionsMenu` is called and can clear the action bar icons.
        setHasOptionsMenu(true);
        setTitleSection(getString(R.string.my_movies_fav_title));

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the grid is refreshed after returning from the detail
        // screen. Only the server path shows the loading view; the database path runs without one.
        if(User.getCurentUser() != null) {
            showLoadingView();
            new MoviesFavoritesManager(mContext, this).executeAPIRequest();
        }else {
            new MoviesFavoritesManager(mContext, this).executeDBRequest();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    @Override
    public void onError(String err) {
        // Dismisses the loading view opened by `onResume` or `openMovieDetail` before showing the
        // message.
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the grid only when the list has items and the `MainActivity` session exists. The list
     * is also stored in the session so a later DELETE can remove from it. A null or empty list, or
     * a missing session, shows the empty-state container instead.
     */
    private void setAdapter(List<MovieFav> movies){

        if(movies!=null && !movies.isEmpty() &&
                ((MainActivity)getBaseActivity()).getSession() != null){

            ((MainActivity)getBaseActivity()).getSession().moviesFavs = movies;

            noFavsContainer.setVisibility(View.GONE);

            // A new adapter is built on each call and receives this fragment for its item
            // callbacks.
            MoviesFavoritesAdapter mAdapter = new MoviesFavoritesAdapter(mContext, movies, this);
            mGridMoviesFavs.setVisibility(View.VISIBLE);
            mGridMoviesFavs.setAdapter(mAdapter);

        } else {
            mGridMoviesFavs.setVisibility(View.GONE);
            noFavsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataFavMovieSuccess(List<MovieFav> movies, MoviesFavoritesManager.ActionManager action) {
        dismissLoadingView();

        // GET results replace the whole list; DELETE results are rebuilt from the session list.
        if(action.equals(MoviesFavoritesManager.ActionManager.GET)){

            // The tutorial is scheduled only for a non-empty list, an attached fragment and a
            // tutorial not yet marked shown.
            if(!movies.isEmpty() && isAdded() && !DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MOVIE_SEEN)){
                // Runs the check after 2000 ms, on the looper of the thread that created the
                // `Handler`.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the fragment may have been detached, or
                                // the app hidden, during the delay.
                                if (MoviesFavoritesFragment.this.isAdded() &&
                                        MoviesFavoritesFragment.this.getActivity() != null &&
                                        CytatroApplication.isActivityVisible()) {
                                    TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.MOVIE_SEEN).show(MoviesFavoritesFragment.this.getFragmentManager(), null);
                                    // The flag is set only after the dialog is shown, so a skipped
                                    // run can still show it on a later load.
                                    DataManager.getInstance(mContext).setTutorialMovieSeenShown();
                                }
                            }
                        }, 2000);
            }

            setAdapter(movies);
        } else if(action.equals(MoviesFavoritesManager.ActionManager.DELETE) && isAdded()){
            // Rebuilds the grid from the list returned by the session after removing
            // `movieSelected`; an empty result shows the empty state.
            setAdapter(((MainActivity) getBaseActivity()).getSession().deleteMovieFav(movieSelected));
        }

    }

    @Override
    public void updateStatusSeenMovie(MovieFav movie) {
        // Same login check as loading: the server is used for a signed-in user, otherwise the
        // local database.
        if(User.getCurentUser() != null) {
            new MovieSeenManager(mContext, movie, this).executeAPIRequest();
        }else{
            new MovieSeenManager(mContext, movie, this).executeDBRequest();
        }

    }

    @Override
    public void deleteMovieFavorite(MovieFav movie) {
        // Kept for `onDataFavMovieSuccess`, which removes this movie from the session when the
        // DELETE result arrives.
        movieSelected = movie;

        if(User.getCurentUser() != null) {
            new MoviesFavoritesManager(mContext, this, movie).executeAPIRequest();
        }else{
            new MoviesFavoritesManager(mContext, this, movie).executeDBRequest();
        }
    }

    @Override
    public void openMovieDetail(long movieId) {

        // This local `Movie` is separate from the `MovieFav` field of the same name. A locally
        // found movie opens at once; otherwise it is fetched and opened in `onDataSuccess`.
        Movie movieSelected = Movie.findById(movieId);

        if(movieSelected != null) {
            Intent i = new Intent(mContext, MovieDetailActivity.class);
            i.putExtra("movie", movieSelected);
            ((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);

        }else{
            showLoadingView();
            new MovieManager(mContext, movieId, this).executeAPIRequest();
        }
    }

    @Override
    public void onDataSeenSuccess(boolean status) {
        // `status` is the new seen state reported by `MovieSeenManager`.
        if(status) {
            Toast.makeText(mContext, "Película Vista", Toast.LENGTH_SHORT).show();
        }else	{
            Toast.makeText(mContext, "Película No Vista", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataSuccess(Movie movie) {
        // Closes the loading view shown by `openMovieDetail` when the movie was not found locally.
        dismissLoadingView();
        Intent i = new Intent(mContext, MovieDetailActivity.class);
        i.putExtra("movie", movie);
        ((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
    }

    /**
     * `getChildAt(0)` is the first child view currently in the grid, not necessarily adapter
     * position 0. Returns null before the view is created or when the grid has no children.
     */
    public View getFirstViewItemAdapter() {
        return mGridMoviesFavs != null ? mGridMoviesFavs.getChildAt(0) : null;
    }
}
