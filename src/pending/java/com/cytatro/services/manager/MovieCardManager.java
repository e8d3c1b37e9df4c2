/*
 * Posts card data to the movie card endpoint and returns a MovieCard built from the reply, with
 * the request's card number and NIP copied onto it. Parsing runs in an AsyncTask. Any exception
 * there is kept in the task's error field and reported through onErrorMovieCard instead of
 * onDataSuccess. Request failures reach the same onErrorMovieCard callback.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request.Method;
import com.cytatro.beans.MovieCard;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;

import java.util.HashMap;

public class MovieCardManager extends SimpleManager {

	private long movieCard;
	private MovieCardManagerInterface mMovieCardManagerInterface;

	public MovieCardManager(Context context, HashMap<String, String> dataMovieCard, MovieCardManagerInterface movieCardInterface) {
		super(context);
		serviceUrl = ServiceCatalog.movieCard();
		method = Method.POST;
		data = dataMovieCard;
		mMovieCardManagerInterface = movieCardInterface;
	}

	@Override
	protected void onExecuteRequest() {
	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		super.handleResponse(baseResponse);
		new AsyncTask<Void, Void, MovieCard>() {
			// Set in doInBackground and read in onPostExecute; AsyncTask runs these in order, so
			// the main thread sees the value.
			private Exception error;


			@Override
			protected MovieCard doInBackground(Void... params) {
				MovieCard movieCard = null;
				try {
					movieCard = GsonUtil.getInstance().fromJson(baseResponse.result, MovieCard.class);
					// data is the constructor's map; its "card" and "nip" entries are set on the
					// parsed card, and a missing key gives null.
					if (data != null) {
						movieCard.setCardNumber((String) data.get("card"));
						movieCard.setNip((String) data.get("nip"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					error = e;
				}
				return movieCard;
			}

			@Override
			protected void onPostExecute(MovieCard movieCard) {
				super.onPostExecute(movieCard);
				if (mMovieCardManagerInterface != null) {
					if (error != null) {
						// error.toString gives the exception class name as well as its message.
						mMovieCardManagerInterface.onErrorMovieCard(error.toString());
					} else {
						mMovieCardManagerInterface.onDataSuccess(movieCard);
					}
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String e) {
		super.onRequestError(e);
		// Logged after the base handling, then passed to the listener.
		Log.d("Cytatro_Log", e);
		if (mMovieCardManagerInterface != null) {
			mMovieCardManagerInterface.onErrorMovieCard(e);
		}
	}

	public interface MovieCardManagerInterface extends BaseManagerInterface {
		void onDataSuccess(MovieCard movieCards);
		void onErrorMovieCard(String error);
	}
}
