/*
 * Toggles a cinema's favorite flag from a movie's cinema list and shows the result. A click
 * records the tapped view and asks SetFavoriteManager for the opposite of the cinema's current
 * flag. The manager reports back through onDataSuccess or onError on this same object.
 * onDataSuccess relies on mView having been set by onClick. It swaps the icon, logs analytics and
 * then updates the adapter if one was given.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.adapters.MovieCinemasListAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.User;
import com.cytatro.services.manager.SetFavoriteManager;

public class FavoriteCinemaFromMovieListener implements View.OnClickListener, SetFavoriteManager.FavoritesCinemasManagerInterface {

    private Cinema cinema;
    private Context mContext;
    View mView;
    private MovieCinemasListAdapter mListAdapterInstance;

    public FavoriteCinemaFromMovieListener(Cinema cinema, Context context, MovieCinemasListAdapter instance) {
        this.cinema = cinema;
        mContext = context;
        mListAdapterInstance = instance;
    }

    @Override
    public void onClick(View v) {
        mView = v;
        // The requested state is the inverse of the current flag, so a favorite becomes
        // unfavorited and vice versa.
        Boolean putFavorite = !this.cinema.isIs_favorite();
        SetFavoriteManager setFavoriteManager;
        // A user token selects the full request; without one, only the local database path runs.
        if (User.getUserToken() != null) {
            setFavoriteManager = new SetFavoriteManager(mContext, this, this.cinema, putFavorite);
            setFavoriteManager.executeFullRequest();
        } else {
            setFavoriteManager = new SetFavoriteManager(mContext, this, this.cinema, putFavorite);
            setFavoriteManager.executeDBRequest();
        }
    }

    @Override
    public void onDataSuccess(Cinema cinemaFavorite, boolean fromDB) {
        // Widgets refresh only for a non-database result, and in that case mContext must be a
        // BaseActivity.
        if (!fromDB)
            ((BaseActivity) mContext).updateAllWidgets();

        if (cinemaFavorite.isIs_favorite()) {
            ((ImageView) mView).setImageResource(R.drawable.plantet_fav);
            AnalyticsManager.getIntance(mContext).favoriteCinemaTracker(this.cinema);
        } else {
            AnalyticsManager.getIntance(mContext).noFavoriteCinemaTracker(this.cinema);
            ((ImageView) mView).setImageResource(R.drawable.planet_no_fav);
        }

        if (mListAdapterInstance != null) {

            // An adapter that lists only favorites drops a cinema that was just unfavorited, then
            // records the new state.
            if (mListAdapterInstance.isAdapterForFavorites && !cinemaFavorite.isIs_favorite()) {
                mListAdapterInstance.deleteElement((cinemaFavorite));
            }
            mListAdapterInstance.updateCinemasInActivitySession(cinemaFavorite);
        }
    }

    @Override
    public void onError(String err) {
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
