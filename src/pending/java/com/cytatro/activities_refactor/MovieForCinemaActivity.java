/*
 * Shows one movie's details for a chosen cinema by hosting a BaseMovieForCinemaFragment in
 * R.id.container, and receives callbacks from the child fragments and from the favorites manager.
 * A serializable MovieForCinemaActivitySession holds the cinema and the movie. It is filled from
 * the intent extras on first launch, read back from the saved-state bundle under "session" after
 * recreation, and handed to fragments through getSession. The menu's favorite icon follows
 * MovieFav.isFavorite for the current movie, and tapping it calls putMovieFav, which goes to the
 * API when a user is signed in and to the local database otherwise. Trailers and web links open
 * either inside the app or through external intents.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.BaseMovieForCinemaFragment;
import com.cytatro.fragments_refactor.MovieDetailFragment;
import com.cytatro.fragments_refactor.SessionForMovieByCinemaFragment;
import com.cytatro.fragments_refactor.WebViewFragment;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.util.Utils;

import java.util.List;

public class MovieForCinemaActivity extends BaseInnerActivity
        implements SessionForMovieByCinemaFragment.SessionForMovieActions,
        MovieDetailFragment.MovieDetailFragmentActions,
        MoviesFavoritesManager.MoviesFavoritesManagerInterface,
        BaseMovieForCinemaFragment.BaseMovieForCinemaFragmentActions {

    /**
     * onCreate replaces this instance with the restored one, so the initializer only counts on
     * first launch.
     */
    private MovieForCinemaActivitySession mSession = new MovieForCinemaActivitySession();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("DETALLE_DE_PELICULA");
        FacebookTracker.trackViewedContent("DETALLE_DE_PELICULA");

        // After recreation the bundle copy is used instead of the intent, so changes made to the
        // session since launch survive. On first launch the intent must carry both extras, because
        // getMovie().getName() below dereferences the movie.
        if (savedInstanceState != null)
            mSession = (MovieForCinemaActivitySession) savedInstanceState.getSerializable("session");
        else {
            mSession.setCinema((Cinema) getIntent().getExtras().getSerializable("cinema_id"));
            mSession.setMovie((Movie) getIntent().getExtras().getSerializable("movie"));
        }

        setSectionTitle(mSession.getMovie().getName());
        replaceInnerFragment(BaseMovieForCinemaFragment.newInstance(), BaseActivity.AnimType.NONE, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu,menu);
        menu.findItem(R.id.filter).setVisible(false);
        // The icon is chosen each time the menu is built, so it matches the stored favorite state
        // after recreation or invalidation.
        if (MovieFav.isFavorite(mSession.getMovie().getMovieId()))
            menu.findItem(R.id.movie_favorite).setIcon(R.drawable.fav_item_full);
        else
            menu.findItem(R.id.movie_favorite).setIcon(R.drawable.fav_item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.movie_favorite) {
            // The state is read before putMovieFav so the icon can be flipped at once to the
            // opposite of the old state without waiting for the manager's reply. For example, a
            // movie that was not a favorite gets fav_item_full.
            boolean isFav = MovieFav.isFavorite(mSession.movie.getMovieId());
            putMovieFav();
            if (!isFav) {
                item.setIcon(R.drawable.fav_item_full);
            } else {
                item.setIcon(R.drawable.fav_item);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public MovieForCinemaActivitySession getSession() {
        return mSession;
    }

    @Override
    public void setUpViewMovieHeader(View mHeaderView) {
        // Forwards only to the fragment currently found in the container; if that is any other
        // fragment, the call does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseMovieForCinemaFragment)
            ((BaseMovieForCinemaFragment) fragment).setUpViewMovieHeader(mHeaderView);
    }

    @Override
    public void openYouTubeActivity() {

        // The tap is tracked even when no movie is set and nothing opens.
        AnalyticsManager.getIntance(getBaseContext()).openTrailerTracker();
        if (getSession().getMovie() != null) {

            // Either plays the trailer in the app or hands its URL to any app that handles
            // ACTION_VIEW. An empty trailer only shows a toast.
            if (Utils.checkVersionAPIForYoutube()) {
                if (!getSession().getMovie().info.trailer.equals("")) {
                    Intent i = new Intent(getBaseContext(),TrailerPlayerActivity.class);
                    i.putExtra("movie_url_trailer",getSession().getMovie().info.trailer);
                    openActivity(i, BaseActivity.AnimType.NONE);
                }
                else Toast.makeText(getBaseContext(),R.string.no_trailer,Toast.LENGTH_SHORT).show();
            }
            else if (!getSession().getMovie().info.trailer.equals("")) {
                // When the API check fails, the trailer string is parsed as a URI and handed to
                // the system.
                Uri uri = Uri.parse(getSession().getMovie().info.trailer);
                Intent i = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(i);
            }
            else Toast.makeText(getBaseContext(),R.string.no_trailer,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openWebView(String url) {
        if (getSupportFragmentManager() != null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Uses add rather than replace, so the movie fragment stays underneath and reappears
            // when this back-stack entry is popped.
            transaction.add(R.id.container, WebViewFragment.newInstance(url));
            transaction.addToBackStack(null).commit();
        }
    }

    @Override
    public void onDataFavMovieSuccess(List<MovieFav> movies, MoviesFavoritesManager.ActionManager action) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "session" key that onCreate reads back.
        outState.putSerializable("session",mSession);
    }

    @Override
    public void onError(String err) {

    }


    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Builds a MovieFav from only the movie id and the cover. Both branches build the same manager
     * and differ only in the request they run: executeAPIRequest for a signed-in user,
     * executeDBRequest when User.getCurentUser() is null.
     */
    private void putMovieFav() {
        MovieFav movieFav = new MovieFav();
        movieFav.setMovieId(mSession.movie.getMovieId());
        movieFav.setCover(mSession.movie.getCover());

        if (User.getCurentUser() != null) {
            MoviesFavoritesManager manager = new MoviesFavoritesManager(this, this, movieFav);
            manager.executeAPIRequest();
        } else {
            MoviesFavoritesManager manager = new MoviesFavoritesManager(this, this, movieFav);
            manager.executeDBRequest();
        }
    }
}
