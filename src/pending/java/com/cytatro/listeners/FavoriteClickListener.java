/*
 * Toggles a cinema's favorite flag from a cinema list, then reloads that list from the local
 * database. onClick asks SetFavoriteManager for the opposite of the current flag. onDataSuccess
 * updates the icon and analytics, then starts either FavoritesManager or CinemasManager. Their
 * callbacks, onDataSuccessFav and onDataCinemasSuccess, sort the loaded cinemas and pass them to
 * the adapter. mView must be set by onClick before any callback arrives.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.adapters.CinemaListAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.User;
import com.cytatro.services.manager.CinemasManager;
import com.cytatro.services.manager.FavoritesManager;
import com.cytatro.services.manager.SetFavoriteManager;

import java.util.Collections;
import java.util.List;

public class FavoriteClickListener implements View.OnClickListener, SetFavoriteManager.FavoritesCinemasManagerInterface, CinemasManager.CinemasManagerInterface, FavoritesManager.FavoriteManagerInterface {

    private Cinema cinema;
    private Context mContext;
    View mView;
    private Boolean mFavorite;
    private CinemaListAdapter mListAdapterInstance;

    public FavoriteClickListener(Cinema cinema, Context context, CinemaListAdapter instance) {
        this.cinema = cinema;
        mContext = context;
        mListAdapterInstance = instance;
    }

    @Override
    public void onClick(View v) {
        mView = v;
        // Stores the requested state, the inverse of the cinema's current flag.
        mFavorite = !this.cinema.isIs_favorite();
        SetFavoriteManager setFavoriteManager;
        if (User.getUserToken() != null) {
            setFavoriteManager = new SetFavoriteManager(mContext, this, this.cinema, mFavorite);
            setFavoriteManager.executeFullRequest();
        } else {
            setFavoriteManager = new SetFavoriteManager(mContext, this, this.cinema, mFavorite);
            setFavoriteManager.executeDBRequest();
        }
    }

    @Override
    public void onDataSuccess(Cinema cinemaFavorite, boolean fromDB) {
        if (!fromDB)
            ((BaseActivity) mContext).updateAllWidgets();

        if (cinemaFavorite.isIs_favorite()) {
            ((ImageView) mView).setImageResource(R.drawable.plantet_fav);
            AnalyticsManager.getIntance(mContext).favoriteCinemaTracker(this.cinema);
        } else {
            AnalyticsManager.getIntance(mContext).noFavoriteCinemaTracker(this.cinema);
            ((ImageView) mView).setImageResource(R.drawable.planet_no_fav);
        }

        // A favorites-only adapter reloads favorites. Every other case, including a null adapter,
        // reloads all cinemas, whose result is applied only to a non-favorites adapter.
        if (mListAdapterInstance != null && mListAdapterInstance.mFavorite)
            new FavoritesManager(mContext, this).executeDBRequest();
        else {
            new CinemasManager(mContext, this).executeDBRequest();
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

    @Override
    public void onDataCinemasSuccess(List<Cinema> cinemas) {
        // Collections.sort reorders the given list in place, using Cinema's natural ordering.
        Collections.sort(cinemas);
        if (mListAdapterInstance != null && !mListAdapterInstance.mFavorite)
            mListAdapterInstance.setData(cinemas);
    }

    @Override
    public void onDataSuccessFav(List<Cinema> cinemasFavorites) {
        // Unlike the all-cinemas callback, this one applies the data whenever an adapter exists,
        // whatever its mFavorite flag.
        Collections.sort(cinemasFavorites);
        if (mListAdapterInstance!=null)
            mListAdapterInstance.setData(cinemasFavorites);
    }
}
