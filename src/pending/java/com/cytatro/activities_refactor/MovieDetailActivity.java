/*
 * Hosts the movie detail screen. onCreate either restores a MovieDetailActivitySessions from the
 * bundle or builds one from the intent: the movie, its versions narrowed by the "filter" extra,
 * and the first version as the current one. It then places a BaseMovieFragment. Fragments reach
 * the shared session through getSession and call back through the implemented action interfaces.
 * Header and blur requests go to the BaseMovieFragment in R.id.container. The favorite item sends
 * the movie to MoviesFavoritesManager, and tutorial dialogs are added depending on which tutorials
 * DataManager reports as shown.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.User;
import com.cytatro.beans.Version;
import com.cytatro.fragments_refactor.BaseMovieFragment;
import com.cytatro.fragments_refactor.MovieDetailFragment;
import com.cytatro.fragments_refactor.MovieSessionsFragment;
import com.cytatro.fragments_refactor.WebViewFragment;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialDialog;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailActivity extends BaseInnerActivity implements MovieSessionsFragment.MovieSessionsFragmentActions, MovieDetailFragment.MovieDetailFragmentActions, BaseMovieFragment.BaseMovieFragmentActions, MoviesFavoritesManager.MoviesFavoritesManagerInterface, TutorialDialog.TutorialActions
{
    private MovieDetailActivitySessions mSession = new MovieDetailActivitySessions();

    /**
     * Read on every creation, restored or not. On first creation, filterVersions sets it to an
     * empty string when the value is not a known filter.
     */
    public String filterBillboard;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

		AnalyticsManager.getIntance(this).sendScreen("DETALLE_DE_PELICULA");
		FacebookTracker.trackViewedContent("DETALLE_DE_PELICULA");

        filterBillboard = getIntent().getExtras().getString("filter");

		if(savedInstanceState != null)
			mSession = (MovieDetailActivitySessions) savedInstanceState.getSerializable("session");
		else
        {
            mSession.setMovie((Movie) getIntent().getExtras().getSerializable("movie"));
            // With no filter every version is kept. With "v3d", only versions whose type strings
            // contain "v3d" remain.
            mSession.setMovieVersionsByAreaFiltered(filterBillboard != null ? filterVersions(mSession.getMovie(), filterBillboard) : mSession.getMovie().getVersions());
            mSession.setMovieVersionsNotFiltered(mSession.getMovie().getVersions());
            // getMovieVersionsByAreaFiltered never returns null, so an empty filtered list gives a
            // null current version rather than an exception.
            mSession.setCurrentVersion(!mSession.getMovieVersionsByAreaFiltered().isEmpty() ? mSession.getMovieVersionsByAreaFiltered().get(0) : null);
	        // Only the "favs" filter marks the session as opened from the widget.
	        if(filterBillboard != null && filterBillboard.equals("favs"))
	                mSession.setFromWidget(true);
        }

	    if(mSession != null && mSession.getMovie() != null)
            setSectionTitle(mSession.getMovie().getName());


		replaceInnerFragment(BaseMovieFragment.newInstance(), BaseActivity.AnimType.NONE, false);



        // If the favorite tutorial is unseen, the favorite-availability tutorial is added after
        // 2000 ms, unless that one was already shown. If the favorite tutorial was seen but the
        // availability one was not, the availability tutorial is added at once. Both use the tag
        // "tutorial".
        if(!DataManager.getInstance(this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MOVIE_FAV))
        {
            //En en detalle de la pelicula
            if(!DataManager.getInstance(this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MOVIE_FAV_AVAILABILITY))
            {
                final Fragment tutorialFragment = TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.MOVIE_FAV_AVAILABILITY);
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The delayed task can run after the activity is closed or hidden. It
                        // therefore adds the dialog only if the activity is not destroyed and the
                        // app is visible.
                        if(!MovieDetailActivity.this.isDestroyed() && CytatroApplication.isActivityVisible())
                            getSupportFragmentManager().beginTransaction().add(tutorialFragment,"tutorial").commitAllowingStateLoss();
                    }
                }, 2000);
            }
        }
        else if(DataManager.getInstance(this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MOVIE_FAV) == true && DataManager.getInstance(this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.AVAILABILITY) == false)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.AVAILABILITY),"tutorial")
                    .commitAllowingStateLoss();
        }
    }



	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		switch (item.getItemId())
		{
			case R.id.movie_favorite:
				// The state is read before the request. A movie that was not a favorite gets the
				// full icon, and one that was gets the empty icon.
				boolean isFav = MovieFav.isFavorite(mSession.movie.getMovieId());
				putMovieFav();
				if (isFav==false){item.setIcon(R.drawable.fav_item_full);}
				else {item.setIcon(R.drawable.fav_item);}

				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}



	private void putMovieFav()
	{
		MovieFav movieFav = new MovieFav();
		movieFav.setMovieId(mSession.movie.getMovieId());
		movieFav.setCover(mSession.movie.getCover());

		// A signed-in user's change goes through the API, otherwise through the local database.
		// Either way the outcome arrives in onDataFavMovieSuccess.
		if(User.getCurentUser()!= null)
		{
			MoviesFavoritesManager chkMovie = new MoviesFavoritesManager(this,this,movieFav);
			chkMovie.executeAPIRequest();
		}
		else
		{
			MoviesFavoritesManager chkMovie = new MoviesFavoritesManager(this,this,movieFav);
			chkMovie.executeDBRequest();

		}


	}


    /**
     * No code runs here, so neither favorite request changes the screen once it finishes.
     */
    @Override
    public void onDataFavMovieSuccess(List<MovieFav> movies, MoviesFavoritesManager.ActionManager action)
    {
    }


	@Override
    public void openYouTubeActivity()
    {
	    AnalyticsManager.getIntance(getBaseContext()).openTrailerTracker();

        if(mSession.getMovie() != null)
        {
            // Same trailer rules as MovieComingActivity.openYoutube: the in-app player when the
            // version check passes, otherwise an ACTION_VIEW intent. An empty trailer string only
            // shows a toast.
            if(Utils.checkVersionAPIForYoutube())
            {
                if(!mSession.getMovie().info.trailer.equals(""))
                {
                    Intent i = new Intent(getBaseContext(), TrailerPlayerActivity.class);
                    i.putExtra("movie_url_trailer", mSession.getMovie().info.trailer);
                    openActivity(i, BaseActivity.AnimType.NONE);
                }
                else Toast.makeText(getBaseContext(), R.string.no_trailer, Toast.LENGTH_SHORT).show();
            }
            else if(!mSession.getMovie().info.trailer.equals(""))
            {
                Uri uri  = Uri.parse(mSession.getMovie().info.trailer);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            else Toast.makeText(getBaseContext(), R.string.no_trailer, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openWebView(String url)
    {
        if(getSupportFragmentManager() != null)
        {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = WebViewFragment.newInstance(url);
            // The web page is added over the container and put on the back stack, so Back removes
            // it and shows the movie fragment again.
            transaction.add(R.id.container, fragment).addToBackStack(null).commit();
        }
    }

    @Override
    public MovieDetailActivitySessions getSession()
    {
        // Fragments read and change this same object, which onSaveInstanceState writes to the
        // bundle.
        return mSession;
    }

	@Override
	public void setUpViewMovieHeader(View view)
	{
		// The call goes through only when the fragment in R.id.container is a BaseMovieFragment;
		// otherwise it is dropped. The blur methods below follow the same rule.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if(fragment instanceof  BaseMovieFragment)
			((BaseMovieFragment) fragment).setUpViewMovieHeader(view);
	}

	@Override
	public void updatedCinemaSessionsList(boolean refresh)
	{
		// Only stores the flag in the session.
		mSession.setRefreshPager(refresh);
	}

	private List<Version> filterVersions(final Movie m, String filteredVersion)
    {
        List<Version> versions = new ArrayList<>();

        // The names cx, v3d, v4d, premium, platinum and cinemom are matched ignoring case. A
        // version is kept when any of its type strings contains the filter. "favs" keeps versions
        // whose isUserFav() is 1. Any other value returns the movie's full list and clears
        // filterBillboard as a side effect.
        if(filteredVersion.equalsIgnoreCase("cx") ||
                filteredVersion.equalsIgnoreCase("v3d") ||
                filteredVersion.equalsIgnoreCase("v4d") ||
                filteredVersion.equalsIgnoreCase("premium") ||
                filteredVersion.equalsIgnoreCase("platinum") ||
                filteredVersion.equalsIgnoreCase("cinemom"))
        {
            for(Version v: m.getVersions())
            {
                boolean band = false;

                for(String srt : v.getType())
                    if(srt.contains(filteredVersion))
                        band = true;

                if(band)
                    versions.add(v);
            }
        }
        else if(filteredVersion.equalsIgnoreCase("favs"))
        {
            for(Version v: m.getVersions())
                if(v.isUserFav() == 1)
                    versions.add(v);
        }
        else
        {
            filterBillboard = "";
            versions        = m.getVersions();
        }

        return versions;
    }

	@Override
	public void onError(String err)
	{
		dismissLoadingView();
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean isActive()
	{
		return false;
	}

	@Override
	public void showBlurryBackground()
	{
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if(fragment instanceof  BaseMovieFragment)
			((BaseMovieFragment) fragment).showBlurryBackground();
	}

	@Override
	public void hideBlurryBackground()
	{
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if(fragment instanceof  BaseMovieFragment)
			((BaseMovieFragment) fragment).hideBlurryBackground();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("session", mSession);
	}

    @Override
    public View getHighlightedView(BaseDialogFragment.TutorialTypes type)
    {
        // Whatever the tutorial type, the favorite item found in the action bar is highlighted.
        return mActionBar.findViewById(R.id.movie_favorite);
    }
}
