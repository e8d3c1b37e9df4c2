/*
 * Keeps the user's favorite cinemas in two ways. onExecuteRequest reads them from the local
 * database and hands them to the listener. A GET to the favorites endpoint replaces the local set
 * with the server's list. handleResponse parses and stores the list off the main thread inside one
 * ActiveAndroid transaction, so the old favorites are cleared and the new ones are written
 * together. The listener is called only from the local read.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request.Method;
import com.cytatro.beans.Cinema;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FavoritesManager extends SimpleManager {

	private FavoriteManagerInterface mFavoriteManagerInterface;

	/**
	 * With this constructor the local read still happens, but no result is delivered because the
	 * listener is null.
	 */
	public FavoritesManager(Context context) {
		super(context);
		this.serviceUrl = ServiceCatalog.cinemasFavorites();
		this.method = Method.GET;
	}

	public FavoritesManager(Context context, FavoriteManagerInterface statesInterface) {
		super(context);
		this.serviceUrl = ServiceCatalog.cinemasFavorites();
		this.mFavoriteManagerInterface = statesInterface;
		this.method = Method.GET;
	}

	@Override
	protected void onExecuteRequest() {
		// Stays null if the SQLite read fails, so the listener may receive null instead of a list.
		List<Cinema> cinemasFavorites= null;
		try {
			cinemasFavorites = Cinema.getCinemaFavorites();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		if (mFavoriteManagerInterface != null) {
			mFavoriteManagerInterface.onDataSuccessFav(cinemasFavorites);
		}
	}

	@Override
	protected void handleResponse(BaseResponse response) {
		final BaseResponse resp = response;
		new AsyncTask<Void, Void, List<Cinema>>() {
			@Override
			protected List<Cinema> doInBackground(Void... params) {
				// result is turned into a string and parsed as a JSON array of Cinema objects.
				List<Cinema> cinemasFavorites =GsonUtil.getInstance().fromJson(String.valueOf(resp.result),new TypeToken<List<Cinema>>() {}.getType());
				// Clearing and re-inserting share one transaction. If an exception escapes the
				// loop, setTransactionSuccessful is skipped and endTransaction rolls back, leaving
				// the previous favorites in place.
				ActiveAndroid.beginTransaction();
				try {
					Cinema.cleanCinemasFavorites(mContext);
					for (Cinema c : cinemasFavorites) {
						c.putCinemaFavorite();
					}
					ActiveAndroid.setTransactionSuccessful();
				}
				finally {
					ActiveAndroid.endTransaction();
				}
				return cinemasFavorites;
			}

			@Override
			protected void onPostExecute(List<Cinema> cinemas) {
				super.onPostExecute(cinemas);
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String e) {
		super.onRequestError(e);

	}

	public interface FavoriteManagerInterface extends BaseManagerInterface {
		void onDataSuccessFav(List<Cinema> cinemas);
	}
}
