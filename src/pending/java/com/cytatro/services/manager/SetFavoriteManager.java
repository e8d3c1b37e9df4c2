/*
 * Marks a cinema as a favorite, or removes it, both in local storage and on the server. The
 * constructor picks the request from the flag: true sends a POST with the cinema id and preferred
 * set to 1, and false sends a DELETE whose URL carries the cinema id. onExecuteRequest updates the
 * local record and notifies the callback with fromSever true. A later server response notifies it
 * again with false, so executeFullRequest produces two onDataSuccess calls, local first and server
 * second.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.android.volley.Request;
import com.cytatro.beans.Cinema;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class SetFavoriteManager extends SimpleManager {

	Context mContext;

	Cinema mCinema;

	Long mCinemaId;

	Boolean mFavorite;

	private FavoritesCinemasManagerInterface mFavoriteManagerInterface;


	public SetFavoriteManager(Context context, FavoritesCinemasManagerInterface favoritesCinemasInterface, Cinema cinema , Boolean favorite) {
		super(context);

		mContext = context;
		mFavoriteManagerInterface = favoritesCinemasInterface;
		mCinema = cinema;
		mFavorite = favorite;

		// Must run after mCinema and mFavorite are assigned, because it reads both; favorite must
		// be non-null, since the if unboxes it.
		getDataAndUrl();
	}

	private void getDataAndUrl() {
		if(mFavorite) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("cinema_id", String.valueOf(mCinema.getCinemaId()));
			params.put("preferred","1");

			data = params;

			serviceUrl = ServiceCatalog.cinemasFavorites();
			method = Request.Method.POST;
		} else {
			// The DELETE carries no form data; the cinema id travels only in the URL.
			serviceUrl = ServiceCatalog.deletedCinemasFavorites(mCinema.getCinemaId());
			method = Request.Method.DELETE;
		}
	}
	@Override
	protected void onExecuteRequest() {
		try {
			if(mFavorite) {
				mCinema.putCinemaFavorite();
				mCinema.setIs_favorite(true);
			} else {
				mCinema.deleteCinemaFavorite(mContext);
				mCinema.setIs_favorite(false);
			}
		} catch (SQLiteException e) {
			// A database failure is only printed, and the is_favorite flag set below it is then
			// skipped, but the callback after the try block is still invoked.
			e.printStackTrace();
		}

		mFavoriteManagerInterface.onDataSuccess(mCinema,true);
	}

	@Override
	protected void handleResponse(final BaseResponse response) {
		// The response body is not read; the callback gets the same cinema object that
		// onExecuteRequest updated, if that ran.
		mFavoriteManagerInterface.onDataSuccess(mCinema,false);
	}

	@Override
	protected void onRequestError(String error) {
		Log.d("Cytatro_Log", error);

		if (mFavoriteManagerInterface != null) {
			mFavoriteManagerInterface.onError(error);
		}
	}


	public interface FavoritesCinemasManagerInterface extends BaseManagerInterface {

		void onDataSuccess(Cinema cinema,boolean fromSever);
	}
}
