/*
 * Shows the detail of an upcoming movie. A Movie passed in the "movie" extra is shown at once in a
 * ComingDetailFragment. Without it, a loading view is shown while MovieManager fetches the movie
 * by "movie_id", answering through onDataSuccess or onError. openYoutube plays the stored movie's
 * trailer, either in the app or through an external viewer.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.Movie;
import com.cytatro.fragments_refactor.ComingDetailFragment;
import com.cytatro.services.manager.MovieManager;
import com.cytatro.util.Utils;

public class MovieComingActivity extends BaseInnerActivity implements MovieManager.MovieManagerInterface
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setSectionTitle(getString(R.string.coming_single));;

        // getSerializable returns null when the extra is absent, and that selects the fetch
        // branch.
        movieComing = (Movie) getIntent().getExtras().getSerializable("movie");

        if(movieComing != null)
        {
            replaceInnerFragment(ComingDetailFragment.newInstance(movieComing), BaseActivity.AnimType.NONE, false);
        }
        else
        {
            showLoadingView();
            // Bundle.getLong returns 0 when "movie_id" is missing, so the request then runs with
            // id 0.
            long movie_id = getIntent().getExtras().getLong("movie_id");
            MovieManager movieManager = new MovieManager(getApplicationContext(), movie_id, this, true);
            movieManager.executeAPIRequest();
        }
    }

	/**
	 * Set from the intent or by onDataSuccess. While it is null, openYoutube only records the
	 * tracker event.
	 */
	private Movie movieComing;
    public void openYoutube()
    {
	    // The tracker fires before the null check, so every call is counted even when no movie is
	    // loaded.
	    AnalyticsManager.getIntance(getBaseContext()).openTrailerTracker();

        if(movieComing != null)
        {
            // When the version check passes, the in-app player is used and an empty trailer only
            // shows a toast. Otherwise a non-empty trailer string goes straight to an ACTION_VIEW intent.
            if(Utils.checkVersionAPIForYoutube())
            {
                if(!movieComing.info.trailer.equals(""))
                {
                    Intent i = new Intent(getBaseContext(), TrailerPlayerActivity.class);
                    i.putExtra("movie_url_trailer", movieComing.info.trailer);
                    openActivity(i, BaseActivity.AnimType.NONE);
                }
                else Toast.makeText(getBaseContext(), R.string.no_trailer, Toast.LENGTH_SHORT).show();
            }
            else
            {
                if(!movieComing.info.trailer.equals(""))
                {
                    Uri uri  = Uri.parse(movieComing.info.trailer);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
                else Toast.makeText(getBaseContext(), R.string.no_trailer, Toast.LENGTH_SHORT).show();
            }
        }
    }

	@Override
	public void onDataSuccess(Movie movie)
	{
		dismissLoadingView();

		// A null movie only removes the loading view; movieComing and the shown fragment stay as
		// they were.
		if(movie != null)
        {
            this.movieComing = movie;
            replaceInnerFragment(ComingDetailFragment.newInstance(movie), BaseActivity.AnimType.NONE, false);
        }
	}

	@Override
	public void onError(String err)
	{
		dismissLoadingView();
		// The manager's error text is shown exactly as given.
		Toast.makeText(getBaseContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean isActive()
	{
		return false;
	}
}
